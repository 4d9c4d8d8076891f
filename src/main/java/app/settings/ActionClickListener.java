/*
 * Click listener driven by a fixed action id: id 0 does nothing, and every other id, such as
 * ACTIVATE's 1, calls HexFormat.dispatchAction.
 */
package app.settings;

import android.view.View;

import app.format.HexFormat;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * NOOP still counts as a listener, so a view given it becomes clickable and absorbs its own
     * taps.
     */
    public static final ActionClickListener NOOP = new ActionClickListener(0);
    public static final ActionClickListener ACTIVATE = new ActionClickListener(1);

    public final int actionId;

    public ActionClickListener(int actionId)
    {
        this.actionId = actionId;
    }

    @Override
    public void onClick(View v)
    {
        switch (actionId)
        {
            case 0:

                break;
            default:
                HexFormat.dispatchAction();
                break;
        }
    }
}
