/*
 * Shared click listeners chosen by a type code. Only WITH_ACTION_CLICK does anything, passing the
 * click on to the launcher's handleBackStack. NOOP_CLICK and OTHER_CLICK ignore clicks, and codes
 * other than 0, 1 or 2 do nothing either.
 */
package app.drawer;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

final public class ClickActions implements View.OnClickListener
{

  public final int actionType;
  private static final int NOOP = 0;
  private static final int WITH_ACTION = 1;
  private static final int OTHER = 2;
  public ClickActions(int type) { actionType = type; }
  public static final ClickActions NOOP_CLICK =
    new ClickActions(NOOP);

  public static final ClickActions WITH_ACTION_CLICK =
    new ClickActions(WITH_ACTION);

  public static final ClickActions OTHER_CLICK =
    new ClickActions(OTHER);

  @Override
  public final void onClick(View view) {
    switch (actionType) {
      case NOOP:
        break;

      case WITH_ACTION:
        Launcher.instance.handleBackStack();
        break;

      case OTHER:
        break;
    }
  }
}
