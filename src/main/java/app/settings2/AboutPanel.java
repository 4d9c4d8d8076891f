/*
 * Builds the About settings screen. buildAboutRows lays out a header and three tappable rows: two
 * open a decrypted URI in a viewer app, and the third shows a version dialog. buildOverlay builds
 * that dialog as a full-screen black layer holding centered, tappable labels. Both read the
 * dimensions, colors and root that PanelBase.init sets, so buildAboutRows calls init first and
 * buildOverlay must only run after it. The version row's listeners attach each overlay to
 * contentLayout, and every call builds a fresh one. Back presses and the header's back icon both
 * go to the launcher's back stack handling.
 */
package app.settings2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import crypto.StringCrypto;
import app.format.BackHandler;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.PathPoints;

public final class AboutPanel extends PanelBase implements BackHandler {
  /**
   * Column holding the three rows and, once shown, the version overlay; set by buildAboutRows and
   * read by the overlay listeners.
   */
  public LinearLayout contentLayout;
  /**
   * Most recently built overlay; each buildOverlay call overwrites it.
   */
  public RelativeLayout overlay;

  /**
   * Hands the back press to the launcher's back stack and returns true in every case.
   */
  @Override
  public final boolean handleBack() {
    Launcher.instance.handleBackStack();
    return true;
  }

  /**
   * Resets HexFormat state and returns false in every case.
   */
  @Override
  public final boolean handleNewIntent() {
    HexFormat.reset();
    return false;
  }

  /**
   * backgroundColor holds six hex digits without '#', so it must be set by init before this runs,
   * or parseColor receives "#null" and throws.
   */
  public final RelativeLayout createSeparator(int width) {
    var line = new RelativeLayout(context);
    line.setLayoutParams(new RelativeLayout.LayoutParams(width, 3));
    line.setBackgroundColor(Color.parseColor("#" + backgroundColor));
    return line;
  }

  /**
   * At screenWidth 1080, margin is 27 and the dialog width is 1080 - 180 = 900; the dialog is
   * centered and its height wraps its labels.
   */
  public final RelativeLayout buildOverlay() {
    var margin = screenWidth / 40;
    var width = screenWidth - screenWidth / 6;
    // -1 is MATCH_PARENT; the assignment stores the new layer in overlay before it is sized.
    PathPoints.setSize(-1, -1, overlay = new RelativeLayout(context));
    overlay.setBackgroundColor(Color.parseColor("#000000"));
    // Setting a click listener makes the layer clickable, so taps on the black area are consumed
    // instead of reaching the rows beneath; the listener itself does nothing.
    overlay.setOnClickListener(new BackgroundClickListener());

    var dialog = new LinearLayout(context);
    var params = new RelativeLayout.LayoutParams(width, -2);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    dialog.setLayoutParams(params);
    // Clickable so taps inside the dialog stop here rather than falling through to the overlay.
    dialog.setClickable(true);
    dialog.setOrientation(LinearLayout.VERTICAL);
    // White fill and edge, with margin * 3 passed as the last argument (81 at width 1080).
    HexFormat.setRoundedBackground(dialog, "FFFFFF", "FFFFFF", 0, margin * 3);
    overlay.addView(dialog);

    // Integer percentage: 1080 * 2 / 100 = 21, so the first label gets 42 on top and 21 on the
    // other sides.
    var margin2 = screenWidth * 2 / 100;
    var linkA = new TextView(context);
    // This params object is reused by every later label in the dialog, so each later setMargins
    // call also changes the margins of the labels already using it.
    params = new RelativeLayout.LayoutParams(-1, -2);
    params.setMargins(margin2, margin2 * 2, margin2, margin2);
    linkA.setLayoutParams(params);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    linkA.setGravity(Gravity.CENTER_HORIZONTAL);
    // Label texts and link targets are stored encrypted and decrypted while the dialog is built; a
    // link's URI is decrypted again only when its label is tapped.
    linkA.setText(StringCrypto.decrypt("gcBv7hGA3XwDh8+a+HJmHZE8YIV+J75tNcoK4MQUSyP1DYfPmVIXe/nsPUQRnxtATLe07tV5CA+yiS2RDAOvvYqji6QtpJU+8i8RDpjaB3NTE1mMyd0ULTtNGsccRCvbHetViEyX9Krz7hOje0tBSEjTVtl38+mDIFv9qfsBDmk="));
    linkA.setTextColor(Color.BLACK);
    dialog.addView(linkA);
    // Opens the decrypted URI with ACTION_VIEW. If decryption fails or no app can handle the
    // intent, the exception is printed and the dialog stays on screen.
    linkA.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringCrypto.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    var linkB = new TextView(context);
    params.setMargins(margin2, margin2, margin2, margin2);
    linkB.setLayoutParams(params);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    linkB.setGravity(Gravity.CENTER_HORIZONTAL);
    linkB.setText(StringCrypto.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="));
    linkB.setTextColor(Color.BLACK);
    dialog.addView(linkB);
    linkB.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringCrypto.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    // Separator between entries, 3 pixels high.
    dialog.addView(createSeparator(screenWidth));

    var versionText = new TextView(context);
    params.setMargins(margin2, margin2, margin2, margin2);
    versionText.setLayoutParams(params);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    versionText.setGravity(Gravity.CENTER_HORIZONTAL);
    versionText.setText(StringCrypto.decrypt("mC9M4okzYUx+AnEOI4WLVRy1LjYf2i3MwteiG4qya9y0qcZfLsgOHG6Z4wgrpXmhckK1eod+tA4LITyfRLXa9/Fd7edf3+JVIVEPHe7nh/rXqcuZi6F38c1qRo3h7Zx1HOQiBvbqjnOel64mQ+r5hiqw6j9dPqZHFkSTedAnY4s="));
    versionText.setTextColor(Color.BLACK);
    dialog.addView(versionText);
    versionText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringCrypto.decrypt("mC9M4okzYUx+AnEOI4WLVRy1LjYf2i3MwteiG4qya9y0qcZfLsgOHG6Z4wgrpXmhckK1eod+tA4LITyfRLXa9/Fd7edf3+JVIVEPHe7nh/rXqcuZi6F38c1qRo3h7Zx1HOQiBvbqjnOel64mQ+r5hiqw6j9dPqZHFkSTedAnY4s="))));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    dialog.addView(createSeparator(screenWidth));

    var officialA = new TextView(context);
    params.setMargins(margin2, margin2, margin2, margin2);
    officialA.setLayoutParams(params);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    officialA.setGravity(Gravity.CENTER_HORIZONTAL);
    officialA.setText(StringCrypto.decrypt("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="));
    officialA.setTextColor(Color.BLACK);
    dialog.addView(officialA);
    officialA.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringCrypto.decrypt("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="))));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    dialog.addView(createSeparator(screenWidth));

    var anglePrefA = new TextView(context);
    params.setMargins(margin2, margin2, margin2, margin2);
    anglePrefA.setLayoutParams(params);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    anglePrefA.setGravity(Gravity.CENTER_HORIZONTAL);
    anglePrefA.setText(StringCrypto.decrypt("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="));
    anglePrefA.setTextColor(Color.BLACK);
    dialog.addView(anglePrefA);
    anglePrefA.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringCrypto.decrypt("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="))));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    dialog.addView(createSeparator(screenWidth));

    var closeLabel = new TextView(context);
    params.setMargins(margin2, margin2, margin2, margin2);
    closeLabel.setLayoutParams(params);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    closeLabel.setGravity(Gravity.CENTER_HORIZONTAL);
    closeLabel.setText(StringCrypto.decrypt("t0pEC5ktnxompMcVIEfcLcbqW+Cu41hL7y2HePubeq/G5wuCuJFRyZMjOhaC9OplpevbqAAaNsgq3jvKIMyIwi+5SumRqqDjAzfz8wOjrymx0xCBqL+PyZ7QutlmxlX9ZfsYwzphfj7ydrYIvZt5+mjkRCXXadIDREaPbBZGpwQ="));
    closeLabel.setTextColor(Color.BLACK);
    dialog.addView(closeLabel);
    // This listener runs no action, so a tap here leaves the overlay in place.
    closeLabel.setOnClickListener(new NoOpClickListener());
    // The returned layer is not yet attached; the caller adds it to contentLayout.
    return overlay;
  }

  /**
   * init must come first: it fills in the screen size, colors and root that every following step
   * reads.
   */
  public final View buildAboutRows() {
    init();

    contentLayout = new LinearLayout(context);
    // 96% of the width, 1036 at 1080, centered; the top margin of rowHeight (180 at 1080) keeps
    // the column below the header.
    var params = new RelativeLayout.LayoutParams(screenWidth * 96 / 100, -1);
    contentLayout.setLayoutParams(params);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    params.setMargins(0, rowHeight, 0, 0);
    contentLayout.setBackgroundColor(Color.parseColor(text.StringBuilders.of("#").append(headerColor).toString()));
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    root.addView(contentLayout);

    // addHeader also creates backIcon, which the listener set at the end of this method depends
    // on.
    addHeader(context.getResources().getString(R.string.about));
    createLine().setY(rowHeight * 120 / 100F);

    // Each row is 120% of rowHeight, 216 at width 1080.
    var termsRow = new SettingsRowView(context, screenWidth * 96 / 100, rowHeight * 120 / 100, themeColor, backgroundColor, theme);
    termsRow.setLayoutParams(new LinearLayout.LayoutParams(-1, rowHeight * 120 / 100));
    termsRow.setBackgroundColor(Color.TRANSPARENT);
    // Tapping this row opens the first decrypted link held by the launcher.
    termsRow.setOnClickListener(new FirstLinkClickListener(this));
    contentLayout.addView(termsRow);

    // unit is screenWidth / 60, so at width 1080 the icon padding is 54 and its x offset is 54 / 6
    // = 9.
    var termsPad = unit * 3;
    var termsIcon = new ImageView(context);
    termsIcon.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, -1));
    termsIcon.setX(termsPad / 6F);
    termsIcon.setPadding(termsPad, termsPad, termsPad, termsPad);
    termsIcon.setImageResource(R.drawable.set_terms_cond);
    termsRow.addView(termsIcon);

    var termsLabel = new TextView(context);
    // Label is 60% wide (648 at 1080) with a 2% gap (21) after the icon.
    params = new RelativeLayout.LayoutParams(screenWidth * 60 / 100, rowHeight * 120 / 100);
    params.setMargins(screenWidth * 2 / 100, 0, 0, 0);
    termsLabel.setLayoutParams(params);
    termsLabel.setGravity(Gravity.CENTER_VERTICAL);
    DrawHelper.setTextFromRes(context, R.string.terms_and_conditions, termsLabel);
    HexFormat.styleText(termsLabel, 18, textSize, textColor, typeface, Typeface.NORMAL);
    termsRow.addView(termsLabel);

    var privacyRow = new SettingsRowView(context, screenWidth * 96 / 100, rowHeight * 120 / 100, themeColor, backgroundColor, theme);
    privacyRow.setLayoutParams(new LinearLayout.LayoutParams(-1, rowHeight * 120 / 100));
    privacyRow.setBackgroundColor(Color.TRANSPARENT);
    // Tapping this row opens the second decrypted link.
    privacyRow.setOnClickListener(new SecondLinkClickListener(this));
    contentLayout.addView(privacyRow);

    var privacyPad = unit * 3;
    var privacyIcon = new ImageView(context);
    privacyIcon.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, -1));
    privacyIcon.setX(privacyPad / 6F);
    privacyIcon.setPadding(privacyPad, privacyPad, privacyPad, privacyPad);
    privacyIcon.setImageResource(R.drawable.set_privacy);
    privacyRow.addView(privacyIcon);

    var privacyLabel = new TextView(context);
    params = new RelativeLayout.LayoutParams(screenWidth * 60 / 100, rowHeight * 120 / 100);
    params.setMargins(screenWidth * 2 / 100, 0, 0, 0);
    privacyLabel.setLayoutParams(params);
    privacyLabel.setGravity(Gravity.CENTER_VERTICAL);
    DrawHelper.setTextFromRes(context, R.string.privacy_policy, privacyLabel);
    HexFormat.styleText(privacyLabel, 18, textSize, textColor, typeface, Typeface.NORMAL);
    privacyRow.addView(privacyLabel);

    var versionRow = new SettingsRowView(context, screenWidth * 96 / 100, rowHeight * 120 / 100, themeColor, backgroundColor, theme);
    versionRow.setLayoutParams(new LinearLayout.LayoutParams(-1, rowHeight * 120 / 100));
    versionRow.setBackgroundColor(Color.TRANSPARENT);
    // Both this row and its label open the version overlay, and each does so only when
    // navigator.canNavigate() allows it.
    versionRow.setOnClickListener(new ShowOverlayClickListener(this));
    contentLayout.addView(versionRow);

    var versionPad = unit * 3;
    var versionIcon = new ImageView(context);
    versionIcon.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, -1));
    versionIcon.setX(versionPad / 6F);
    versionIcon.setPadding(versionPad, versionPad, versionPad, versionPad);
    versionIcon.setImageResource(R.drawable.ic_version);
    versionRow.addView(versionIcon);

    var versionLabel = new TextView(context);
    params = new RelativeLayout.LayoutParams(screenWidth * 60 / 100, rowHeight * 120 / 100);
    params.setMargins(screenWidth * 2 / 100, 0, 0, 0);
    versionLabel.setLayoutParams(params);
    versionLabel.setGravity(Gravity.CENTER_VERTICAL);
    DrawHelper.setTextFromRes(context, R.string.version, versionLabel);
    HexFormat.styleText(versionLabel, 18, textSize, textColor, typeface, Typeface.NORMAL);
    versionRow.addView(versionLabel);
    versionLabel.setOnClickListener(new ShowOverlayFromRowClickListener(this));

    var versionValue = new TextView(context);
    // Right-aligned box 10% wide (108 at 1080) with a 3% right margin (32), showing the launcher's
    // appVersion.
    params = new RelativeLayout.LayoutParams(screenWidth * 10 / 100, rowHeight * 120 / 100);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    params.setMargins(0, 0, screenWidth * 3 / 100, 0);
    versionValue.setLayoutParams(params);
    versionValue.setText(Launcher.instance.appVersion);
    HexFormat.styleText(versionValue, 18, textSize, textColor, typeface, Typeface.BOLD);
    versionValue.setGravity(Gravity.CENTER_VERTICAL);
    versionRow.addView(versionValue);

    // backIcon exists only because addHeader ran earlier in this method.
    backIcon.setOnClickListener(new HomeClickListener());
    // Returns root, which holds the header, its divider and contentLayout.
    return root;
  }
}
