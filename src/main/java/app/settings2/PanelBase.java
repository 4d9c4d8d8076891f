/*
 * Holds the theme, color and size state shared by settings panels and builds their common parts.
 * init must run first: it reads the launcher singleton and AppSettings, derives rowHeight and unit
 * from the screen width, picks a dark or light palette, and creates the root layout. addHeader and
 * createLine then read those fields. addHeader also stores the back icon, so a subclass can attach
 * its listener.
 */
package app.settings2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.AppSettings;
import app.format.HexFormat;
import app.format.Navigator;
import app.geometry.PathPoints;

public class PanelBase {

  public AppSettings theme;
  public Launcher activity;
  public Launcher context;
  public Navigator navigator;
  public Typeface typeface;
  /**
   * Colors are six hex digits without '#'; each use adds "#" before calling Color.parseColor.
   */
  public String themeColor;
  public String textColor;
  public String secondaryTextColor;
  public String backgroundColor;
  public String headerColor;
  public int textSize;
  public int screenWidth;
  public int screenHeight;
  public int rowHeight;
  public int unit;

  public ImageView backIcon;
  public RelativeLayout root;

  /**
   * One-pixel line across the full parent width (-1 is MATCH_PARENT), drawn in backgroundColor.
   */
  public final RelativeLayout createLine() {
    var line = new RelativeLayout(context);
    line.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
    line.setBackgroundColor(Color.parseColor("#" + backgroundColor));
    return line;
  }

  public final void addHeader(String string) {
    // 96% wide and shifted right by 2%, leaving equal 2% gaps on both sides.
    var header = new StrokeGlyphView(context, screenWidth * 96 / 100, rowHeight, themeColor, theme);
    header.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 96 / 100, rowHeight));
    header.setX(screenWidth * 2 / 100F);
    header.setOrientation(LinearLayout.HORIZONTAL);
    header.setBackgroundColor(Color.parseColor("#" + headerColor));
    root.addView(header);

    // A quarter of rowHeight, e.g. 45 of padding inside a 180-pixel icon at width 1080.
    var pad = rowHeight / 4;
    backIcon = new ImageView(context);
    backIcon.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
    backIcon.setPadding(pad, pad, pad, pad);
    backIcon.setImageResource(R.drawable.ic_back);
    backIcon.setColorFilter(Color.parseColor("#" + textColor));
    header.addView(backIcon);

    var title = new TextView(context);
    // Weight 1 plus a right margin of rowHeight balances the back icon on the left, so the title
    // sits centered in the header.
    var params = new LinearLayout.LayoutParams(screenWidth - screenWidth / 12, rowHeight, 1);
    params.setMargins(0, 0, rowHeight, 0);
    title.setLayoutParams(params);
    title.setText(string);
    HexFormat.styleText(title, 18, textSize, textColor, typeface, Typeface.BOLD);
    title.setGravity(Gravity.CENTER);
    header.addView(title);
    var divider = createLine();
    // Placed at y = rowHeight, directly under the header.
    divider.setY(rowHeight);
    root.addView(divider);
  }

  public final void init() {
    activity = context = Launcher.instance;
    screenWidth = Launcher.instance.screenWidth;
    screenHeight = Launcher.instance.screenHeight;
    // At width 1080, unit is 18 and rowHeight is 180.
    var dim = screenWidth / 60;
    unit = dim;
    rowHeight = screenWidth / 6;
    theme = AppSettings.instance;
    typeface = Launcher.instance.getTypeface();
    textSize = Launcher.instance.getFontSize();
    themeColor = Launcher.instance.getThemeColor();
    // Dark mode uses a black header with white text; light mode reverses them.
    if (theme.isDarkMode()) {
      headerColor = "000000";
      textColor = "FFFFFF";
      secondaryTextColor = "D3D3D3";
      backgroundColor = "282828";
    } else {
      headerColor = "FFFFFF";
      textColor = "000000";
      secondaryTextColor = "000000";
      backgroundColor = "E8E8E8";
    }
    PathPoints.setSize(-1, -1, root = new RelativeLayout(context));
    root.setBackgroundColor(Color.parseColor(text.StringBuilders.of("#").append(headerColor).toString()));
    HexFormat.setupRoot(root);
    navigator = Navigator.instance;
    HexFormat.beginPanel();
    Launcher.instance.refreshBannerAd();
  }
}
