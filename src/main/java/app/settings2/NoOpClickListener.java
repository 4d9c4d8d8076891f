/*
 * Click listener with an empty body; taps on its view run nothing.
 */
package app.settings2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {}
}
