/*
 * Builds a full-screen dimmed overlay holding a centred card with an app's icon, its title and two
 * buttons, uninstall and app info. createMenu registers this object as the launcher's active
 * screen, sizes everything from the screen width and gives each button a listener that captures
 * the package and activity names. A button, a tap on the backdrop, back or a new intent each end
 * in HexFormat.dismissPanel. The one exception is uninstalling a locked app, which opens a PIN pad
 * instead.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.HashSet;

import app.format.AppSetup;
import app.format.AppState;
import app.format.BackHandler;
import app.format.HexFormat;
import app.geometry.OutlinedLinearLayout;
import app.lockedapps.PinPadFragment;
import app.widget.AppTile;

public final class AppMenuDialog implements BackHandler {

    public final RelativeLayout createMenu(String title, String packageName, String activityName) {
        Launcher.instance.activeScreen = this;
        app.format.HexFormat.applyOverlayColors("D9000000", "D9000000");
        // All sizes come from the screen width; for 1080 px, dp = 27, menuWidth = 900, menuHeight
        // = 855 and buttonHeight = 128, with integer division throughout.
        int dp = Launcher.instance.screenWidth / 40;
        int menuWidth = Launcher.instance.screenWidth - (Launcher.instance.screenWidth / 6);
        int menuHeight = (menuWidth * 95) / 100;
        int buttonHeight = menuWidth / 7;
        RelativeLayout relativeLayout = new RelativeLayout(Launcher.instance);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        // A tap on the dim backdrop dismisses the menu.
        relativeLayout.setOnClickListener(new DismissClickListener());
        RelativeLayout linearLayout = new AppTile(Launcher.instance, menuWidth, menuHeight, Launcher.instance.getThemeColor());
        LayoutParams layoutParams = new LayoutParams(menuWidth, menuHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundColor(0);
        // Making the card clickable lets it consume taps, so taps inside the card never reach the
        // backdrop's dismiss listener.
        linearLayout.setClickable(true);
        ImageView imageView = new ImageView(Launcher.instance);
        // The icon box is one dp larger than the icon shape and sits 2 dp below the card's top.
        LayoutParams layoutParams2 = new LayoutParams(Launcher.instance.iconShapeWidth + dp, Launcher.instance.iconShapeWidth + dp);
        layoutParams2.setMargins(0, dp * 2, 0, 0);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(layoutParams2);
        imageView.setBackgroundColor(0);
        imageView.setImageDrawable(AppSetup.getAppListLoader().loadIcon(packageName, activityName));
        linearLayout.addView(imageView);
        TextView textView = new TextView(Launcher.instance);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        layoutParams2 = new LayoutParams(-1, -2);
        app.format.HexFormat.styleText(textView, 16, Launcher.instance.getFontSize(), Launcher.instance.fontColor, Launcher.instance.getTypeface(), Typeface.BOLD);
        // A top margin of iconShapeWidth + 4 dp puts the title one dp below the icon box, which
        // ends at iconShapeWidth + 3 dp.
        layoutParams2.setMargins(dp, Launcher.instance.iconShapeWidth + (dp * 4), dp, dp);
        textView.setLayoutParams(layoutParams2);
        // The rule is added to the params object already set on the view, so it still applies at
        // the next layout.
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setText(title);
        textView.setBackgroundColor(0);
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);
        ViewGroup viewGroup = linearLayout;
        // Buttons are four fifths of the card width, e.g. 720 px of 900.
        View createMenuButton = createMenuButton(Launcher.instance, Launcher.instance.getTypeface(), dp, menuWidth, menuWidth - (menuWidth / 5), buttonHeight, R.drawable.ic_delete, Launcher.instance.getResources().getString(R.string.uninstallApp), Launcher.instance.getThemeColor(), Launcher.instance.getFontSize(), Launcher.instance.fontColor);
        // Buttons are placed up from the card's bottom: with the numbers above, uninstall lands at
        // 855 − 320 − 108 = 427 and app info at 855 − 192 − 54 = 609, leaving a 54 px gap between
        // the 128 px rows.
        createMenuButton.setY(((float) menuHeight) - (buttonHeight * 2.5f));
        createMenuButton.setY(createMenuButton.getY() - (dp * 4));
        viewGroup.addView(createMenuButton);
        View createMenuButton2 = createMenuButton(Launcher.instance, Launcher.instance.getTypeface(), dp, menuWidth, menuWidth - (menuWidth / 5), buttonHeight, R.drawable.ic_appinfo, Launcher.instance.getResources().getString(R.string.appInfo), Launcher.instance.getThemeColor(), Launcher.instance.getFontSize(), Launcher.instance.fontColor);
        createMenuButton2.setY(((float) menuHeight) - (((float) buttonHeight) * 1.5f));
        createMenuButton2.setY(createMenuButton2.getY() - ((float) (dp * 2)));
        viewGroup.addView(createMenuButton2);
        createMenuButton.setOnClickListener(new UninstallClickListener(packageName, activityName));
        createMenuButton2.setOnClickListener(new AppInfoClickListener(packageName));
        relativeLayout.addView(viewGroup);
        return relativeLayout;
    }

    /**
     * Holds the names of the app the menu was built for, so the click acts on that app.
     */
    public static final class UninstallClickListener implements View.OnClickListener {
        public final String packageName;
        public final String activityName;

        public UninstallClickListener(String packageName, String activityName) {
            this.packageName = packageName;
            this.activityName = activityName;
        }

        @Override
        public final void onClick(View view) {
            final String packageName = this.packageName;
            final String activityName = this.activityName;
            // Locked apps are keyed as activityName##packageName; a null or empty set skips the
            // check and goes straight to uninstalling.
            final HashSet<String> set = AppState.keySet;
            if (set != null && set.size() > 0) {
                if (AppState.keySet.contains(activityName + "##" + packageName)) {
                    PinPadFragment pinPadFragment = new PinPadFragment();
                    // A locked app opens the PIN pad in "uninstall" mode and returns before the
                    // uninstall and dismiss below.
                    HexFormat.navigateTo(pinPadFragment.showPinPad(packageName, activityName, "", "uninstall"), "LOCKED_SCREEN_VIEW");
                    return;
                }
            }
            // An unlocked app is uninstalled and the menu closed.
            HexFormat.uninstallApp(packageName, activityName);
            HexFormat.dismissPanel();
        }

    }

    /**
     * Builds one theme-outlined row of an icon and a label, sized buttonWidth × buttonHeight. It
     * sets only X, centring the row within menuWidth, e.g. 900 / 2 − 720 / 2 = 90, and leaves Y to
     * the caller.
     */
    public final LinearLayout createMenuButton(Context context, Typeface typeface, int padding, int menuWidth, int buttonWidth, int buttonHeight, int iconRes, String label, String theme, int fontSize, String fontColor) {
        LinearLayout outlinedLinearLayout = new OutlinedLinearLayout(context, theme);
        outlinedLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
        outlinedLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        outlinedLinearLayout.setX((float) ((menuWidth / 2) - (buttonWidth / 2)));
        outlinedLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        outlinedLinearLayout.setBackgroundColor(0);
        ImageView imageView = new ImageView(context);
        // The icon is a square, padding smaller than the row height.
        LayoutParams layoutParams = new LayoutParams(buttonHeight - padding, buttonHeight - padding);
        // A LinearLayout parent ignores RelativeLayout rules, so the row's CENTER_VERTICAL gravity
        // does the actual centring.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(iconRes);
        outlinedLinearLayout.addView(imageView);
        imageView.setPadding(padding, 0, 0, 0);
        // Icons are tinted white whatever the drawable's own colours.
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.white));
        TextView textView = new TextView(context);
        // The label fills the rest of the row, left-aligned and vertically centred, padded away
        // from the icon.
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, buttonHeight));
        textView.setText(label);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setPadding(padding, 0, 0, 0);
        app.format.HexFormat.styleText(textView, 14, fontSize, fontColor, typeface, Typeface.BOLD);
        outlinedLinearLayout.addView(textView);
        return outlinedLinearLayout;
    }

    public static final class AppInfoClickListener implements View.OnClickListener {
        public final String packageName;

        public AppInfoClickListener(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public final void onClick(View view) {
            // Opens the package's info, then closes the menu.
            app.format.HexFormat.openAppInfo(this.packageName);
            app.format.HexFormat.dismissPanel();
        }

    }

    /**
     * A new intent closes the menu and reports true; back also closes it but reports false.
     */
    @Override
    public final boolean handleNewIntent() {
        app.format.HexFormat.dismissPanel();
        return true;
    }

    @Override
    public final boolean handleBack() {
        app.format.HexFormat.dismissPanel();
        return false;
    }

    /**
     * Backdrop listener that closes the menu on any tap.
     */
    public static final class DismissClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            app.format.HexFormat.dismissPanel();
        }

    }

}
