/*
 * Click listener that does nothing; attaching it still makes a view clickable.
 */
package app.settings2;

import android.view.View;

public final class BackgroundClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {}
}
