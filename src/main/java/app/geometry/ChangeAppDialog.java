/*
 * Builds a full-screen popup for one app kind: a dim backdrop with a centered card holding a
 * change-app button and, when that kind's default has been changed, a second set-default button.
 * createView stores the kind, registers the dialog as the launcher's activeScreen, sizes the card
 * from the screen width and places the rows that createButton makes. isDefaultChanged is read
 * three times, and the card height and button layout assume it gives the same answer each time.
 * Tapping the backdrop, pressing back or receiving a new intent all close the popup, while the
 * buttons hand off to BindAppClickListener and SetDefaultClickListener.
 */
package app.geometry;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.format.AppSetup;
import app.format.BackHandler;
import app.format.UiStyle;
import app.settings2.DialogCard;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class ChangeAppDialog implements BackHandler {
    /**
     * createView sets this before isDefaultChanged runs. It must be non-null by then, because a
     * switch on a null String throws NullPointerException.
     */
    public String appKind;

    /**
     * Builds one outlined row with an icon followed by a bold white label. The screenWidth
     * parameter here is the card width, so the X offset centers the row in the card; for example,
     * a 900 card and a 720 button give an X of 90.
     */
    public LinearLayout createButton(Context context, int padding, int screenWidth,
                                          int btnWidth, int btnHeight, int drawableId, String text) {
        String color = Launcher.instance.getThemeColor();
        OutlinedLinearLayout layout = new OutlinedLinearLayout(context, color);
        layout.setLayoutParams(new LinearLayout.LayoutParams(btnWidth, btnHeight));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setX(screenWidth / 2f - (float) btnWidth / 2);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.TRANSPARENT);

        ImageView icon = new ImageView(context);
        // The icon is square and smaller than the row by the padding; a height of 128 and padding
        // of 27 give 101 pixels.
        int iconSize = btnHeight - padding;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(drawableId);
        layout.addView(icon);
        icon.setPadding(padding, 0, 0, 0);
        icon.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.white));

        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, btnHeight));
        textView.setText(text);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setPadding(padding, 0, 0, 0);
        UiStyle.styleText(textView, 14, Launcher.instance.getFontSize(),
                "FFFFFF", Launcher.instance.getTypeface(), Typeface.BOLD);
        layout.addView(textView);

        return layout;
    }

    public boolean isDefaultChanged() {
        // Unknown kinds count as unchanged, so they get the short card with a single button.
        switch (appKind) {
            case "CALENDER":
                return AppSetup.getSettings().isDefaultCalenderChanged();
            case "CLOCK":
                return AppSetup.getSettings().getBooleanPref(R.string.pref_key__is_default_clock_changed, false);
            case "MEMORY":
                return AppSetup.getSettings().getBooleanPref(R.string.pref_key__is_default_memory_changed, false);
            case "MAP":
                return AppSetup.getSettings().getBooleanPref(R.string.pref_key__is_default_map_changed, false);
            case "BATTERY":
                return AppSetup.getSettings().getBooleanPref(R.string.pref_key__is_default_battery_changed, false);
            case "BRIGHTNESS":
                return AppSetup.getSettings().getBooleanPref(R.string.pref_key__is_default_brightness_changed, false);
            default:
                return false;
        }
    }

    public RelativeLayout createView(String appKind) {
        this.appKind = appKind;
        Launcher.instance.activeScreen = this;
        // The system bars take the same D9000000 shade as the backdrop.
        UiStyle.setSystemBarColors("D9000000", "D9000000");
        Launcher launcher = Launcher.instance;
        int padding = launcher.screenWidth / 40;
        int screenWidth = launcher.screenWidth - (launcher.screenWidth / 6);
        // On a 1080-pixel screen this gives padding 27, a card 900 wide, a card height of 585 when
        // changed or 270 otherwise, and buttons 720 by 128.
        int screenHeight = isDefaultChanged() ? screenWidth * 65 / 100 : screenWidth * 30 / 100;
        int btnWidth = screenWidth - screenWidth / 5;
        int btnHeight = screenWidth / 7;

        RelativeLayout root = new RelativeLayout(launcher);
        root.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.parseColor("#D9000000"));
        // Taps on the dim backdrop dismiss the popup. The card is made clickable below, so taps on
        // it are consumed and do not reach this listener.
        root.setOnClickListener(new DismissClickListener());

        DialogCard dialog = new DialogCard(launcher, screenWidth, screenHeight, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(
                screenWidth, screenHeight);
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialog.setLayoutParams(dialogParams);
        dialog.setClickable(true);
        dialog.setBackgroundColor(Color.TRANSPARENT);

        String changeStr = launcher.getResources().getString(R.string.changeApp);
        LinearLayout changeBtn = createButton(launcher, padding, screenWidth, btnWidth, btnHeight,
                R.drawable.ic_change_app, changeStr);
        // With two buttons, changeBtn sits above center, at 292.5 - 166.4 = 126.1 on the 585 card.
        // With one button it is centered, at 135 - 64 = 71 on the 270 card.
        if (isDefaultChanged()) changeBtn.setY((float) screenHeight / 2 - (float) btnHeight * 1.3f);
        else changeBtn.setY((float) screenHeight / 2 - (float) btnHeight / 2);
        dialog.addView(changeBtn);

        if (isDefaultChanged()) {
            String setDefaultStr = launcher.getResources().getString(R.string.set_default_app);
            LinearLayout reloadBtn = createButton(launcher, padding, screenWidth, btnWidth, btnHeight,
                    R.drawable.ic_reload, setDefaultStr);
            // The set-default button goes just below center, at 292.5 + 51.2 = 343.7, which leaves
            // a gap after the change button (that button ends at 254.1).
            reloadBtn.setY((float) screenHeight / 2 + (float) btnHeight * 0.4f);
            dialog.addView(reloadBtn);
            reloadBtn.setOnClickListener(new SetDefaultClickListener(appKind));
        }
        changeBtn.setOnClickListener(new BindAppClickListener(appKind));

        root.addView(dialog);
        return root;
    }

    @Override
    public boolean handleBack() {
        UiStyle.closePopup();
        return false;
    }

    @Override
    public boolean handleNewIntent() {
        UiStyle.closePopup();
        return true;
    }
}
