/*
 * Builds and shows the temperature unit dialog when online: a dark full-screen overlay in
 * owner.popupLayer holding a card with a title and two radio rows, Celsius and Fahrenheit. The
 * radios start from the stored unit; CelsiusCheckListener and FahrenheitCheckListener save a new
 * choice and close the dialog. A tap on the backdrop closes it through OverlayDismissListener.
 * When offline, it shows the connect-to-internet message instead.
 */
package app.weather;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.PathPoints;
import app.settings2.AppRowView;
import app.settings2.DialogCard;
import text.StringBuilders;

public final class UnitDialogOpenListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public UnitDialogOpenListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (HexFormat.isOnline()) {
            // The popup layer is raised above its siblings before the overlay is added, so the
            // dialog draws on top. The banner ad stays hidden until a close path calls
            // refreshBannerAd.
            owner.popupLayer.bringToFront();
            owner.popupLayer.setVisibility(View.VISIBLE);
            final ViewGroup root = owner.popupLayer;
            Launcher.instance.hideBannerAd();
            // All sizes come from the screen width. Example at 1080 px: cardMargin 27,
            // overlayWidth 1080 - 162 = 918, overlayHeight 918 * 4 / 5 = 734 after integer
            // division.
            final int cardMargin = owner.screenWidth / 40;
            final int overlayWidth = owner.screenWidth - (6 * cardMargin);
            final int overlayHeight = (overlayWidth * 4) / 5;
            // The new overlay is assigned to owner.cityOverlay inside this call, so
            // hideSearchOverlay and the check listeners can reach it later.
            PathPoints.setSize(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    owner.cityOverlay = new RelativeLayout(owner.context));
            owner.cityOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
            // A tap on the backdrop closes the dialog. The card below is clickable, so a tap on it
            // is consumed and does not reach this listener.
            owner.cityOverlay.setOnClickListener(new OverlayDismissListener(owner));
            final DialogCard dialogCard = new DialogCard(owner.context, overlayWidth,
                    overlayHeight, owner.themeColor);
            final RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(
                    overlayWidth, overlayHeight);
            dialogCard.setLayoutParams(card_params);
            // Adding the rule after setLayoutParams still works because the card holds this same
            // params object.
            card_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogCard.setClickable(true);
            dialogCard.setBackgroundColor(Color.TRANSPARENT);
            owner.cityOverlay.addView(dialogCard);

            final TextView textView_changeUnit = new TextView(owner.context);
            // The title band is one sixth of the card width tall, 153 px in the 1080 example, and
            // sits one margin down from the top.
            textView_changeUnit.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    overlayWidth / 6));
            DrawHelper.setTextFromRes(owner.context, R.string.changeUnit, textView_changeUnit);
            textView_changeUnit.setY(owner.screenWidth / 40f);
            textView_changeUnit.setGravity(Gravity.CENTER);
            textView_changeUnit.setEllipsize(TextUtils.TruncateAt.END);
            textView_changeUnit.setMaxLines(1);
            textView_changeUnit.setPadding(2 * cardMargin, 0, 2 * cardMargin, 0);

            HexFormat.styleText(
                    textView_changeUnit,
                    24,
                    owner.textSize,
                    "FFFFFF",
                    owner.typeface,
                    0);
            dialogCard.addView(textView_changeUnit);

            final RadioGroup celsius_fahrenheit_radio_group = new RadioGroup(owner.context);
            // The group is six margins narrower than the card (756 px in the example) and half the
            // card's height tall (367). It is moved 121.5 px right and 367 - 54 = 313 px down.
            final RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(
                    (overlayWidth - (6 * cardMargin)),
                    overlayHeight / 2
            );
            celsius_fahrenheit_radio_group.setLayoutParams(param);
            celsius_fahrenheit_radio_group.setX((9 * cardMargin) / 2f);
            celsius_fahrenheit_radio_group.setY((overlayHeight / 2f) - (2 * cardMargin));
            celsius_fahrenheit_radio_group.setBackgroundColor(Color.TRANSPARENT);
            dialogCard.addView(celsius_fahrenheit_radio_group);

            // Each row is 70% of screen width and 7% of screen height. The row's -2 margin X shift
            // cancels the radio button's +2 margin shift inside it, so the button's left edge
            // lines up with the group's.
            final AppRowView celsiusRow = new AppRowView(owner.context, (owner.screenWidth * 70) / 100,
                    (owner.screenHeight * 7) / 100, owner.themeColor);
            final RelativeLayout.LayoutParams celsiusRowParams = new RelativeLayout.LayoutParams(
                    (owner.screenWidth * 70) / 100,
                    (owner.screenHeight * 7) / 100
            );
            celsiusRow.setLayoutParams(celsiusRowParams);
            celsiusRowParams.addRule(RelativeLayout.CENTER_VERTICAL);
            celsiusRow.setX(-2 * cardMargin);
            celsius_fahrenheit_radio_group.addView(celsiusRow);
            celsiusRow.setBackgroundColor(Color.TRANSPARENT);

            // The radio buttons are children of the rows, not direct children of the RadioGroup,
            // so the group does not make them exclusive. Each check listener unchecks the other
            // button instead.
            final AppCompatRadioButton celsius_radio_button = new AppCompatRadioButton(owner.context);
            final RadioGroup.LayoutParams celsius_radio_button_params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            );
            celsius_radio_button.setX(2 * cardMargin);
            celsius_radio_button.setY((3 * cardMargin) / 2f);
            celsius_radio_button.setLayoutParams(celsius_radio_button_params);
            // This gray tint is replaced by the support tint list set at the end.
            celsius_radio_button.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
            celsius_radio_button.setText(owner.context.getResources()
                    .getString(R.string.celsius));
            celsius_radio_button.setPadding(0, 0, 0, 0);

            HexFormat.styleText(
                    celsius_radio_button,
                    16,
                    owner.textSize,
                    "FFFFFF",
                    owner.typeface,
                    0);

            celsiusRow.addView(celsius_radio_button);

            final AppRowView fahrenheitRow = new AppRowView(
                    owner.context, (owner.screenWidth * 70) / 100,
                    (owner.screenHeight * 7) / 100, owner.themeColor);
            final RelativeLayout.LayoutParams fahrenheitRowParams = new RelativeLayout.LayoutParams(
                    (owner.screenWidth * 70) / 100,
                    (owner.screenHeight * 7) / 100
            );
            fahrenheitRow.setLayoutParams(fahrenheitRowParams);
            fahrenheitRowParams.addRule(RelativeLayout.CENTER_VERTICAL);
            fahrenheitRow.setX(-2 * cardMargin);
            // The second row is moved down 2.5 margins (67.5 px when cardMargin is 27) so it sits
            // below the first.
            fahrenheitRow.setY(2.5f * cardMargin);
            celsius_fahrenheit_radio_group.addView(fahrenheitRow);
            fahrenheitRow.setBackgroundColor(Color.TRANSPARENT);

            final AppCompatRadioButton fahrenheit_radio_button = new AppCompatRadioButton(owner.context);
            final RadioGroup.LayoutParams fahrenheit_radio_button_params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            );
            fahrenheit_radio_button.setLayoutParams(fahrenheit_radio_button_params);
            fahrenheit_radio_button.setX(2 * cardMargin);
            fahrenheit_radio_button.setY((3 * cardMargin) / 2f);
            // This tint is also replaced later, like the Celsius one.
            fahrenheit_radio_button.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
            fahrenheit_radio_button.setText(owner.context.getResources()
                    .getString(R.string.fahrenheit));
            fahrenheit_radio_button.setPadding(0, 0, 0, 0);

            HexFormat.styleText(
                    fahrenheit_radio_button,
                    16,
                    owner.textSize,
                    "FFFFFF",
                    owner.typeface,
                    0);

            fahrenheitRow.addView(fahrenheit_radio_button);
            // The starting check state comes from the stored unit; any value other than C,
            // ignoring case, selects Fahrenheit. It is set before the listeners are attached, so
            // this setup does not save the unit, refresh the launcher or close the dialog.
            if ("C".equalsIgnoreCase(owner.theme.getTempUnit())) {
                celsius_radio_button.setChecked(true);
                fahrenheit_radio_button.setChecked(false);
            } else {
                celsius_radio_button.setChecked(false);
                fahrenheit_radio_button.setChecked(true);
            }
            celsius_radio_button.setOnCheckedChangeListener(new CelsiusCheckListener(
                    owner,
                    celsius_radio_button,
                    fahrenheit_radio_button
            ));
            fahrenheit_radio_button.setOnCheckedChangeListener(new FahrenheitCheckListener(
                    owner,
                    fahrenheit_radio_button,
                    celsius_radio_button
            ));
            // A disabled button takes the theme color, built from a "#" prefix and
            // owner.themeColor; an enabled one is white. Both radios here are enabled, since
            // nothing disables them.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{android.R.attr.state_enabled}, // enabled
            };
            int[] colors = new int[]{
                    ColorText.parseColor(StringBuilders.of("#"), owner.themeColor),
                    Color.WHITE
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);
            fahrenheit_radio_button.setSupportButtonTintList(colorStateList);
            celsius_radio_button.setSupportButtonTintList(colorStateList);

            // The overlay is attached to popupLayer only after it is fully built.
            root.addView(owner.cityOverlay);
        } else {
            final String msg = owner.context.getResources().getString(R.string.connectToInternet);
            // Same offline message as the refresh button: a snackbar on API 22 and up, a toast
            // otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                HexFormat.showSnackbar(owner.contentContainer, msg, owner.themeColor);
            } else {
                Toast.makeText(owner.context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
