/*
 * Default styling for icons and labels. The constructor sets every field to a fixed constant, not
 * to a value read from the stored preferences.
 */
package app.format;

import com.lw.anglelauncher2.Launcher;

import java.util.Objects;

public abstract class BaseStyle {
  public String fontPath;
  public String prefsName;
  public int iconShapeStyle;
  
  public int iconBaseHeightPer;
  public int iconImageHeightPer;
  
  public int iconPaddingLeft;
  public int iconPaddingTop;
 
  public int iconImageWidthPer;
  public int labelSizeSp;
  public int labelAlpha;
  public int lineCount;
  
  public String textColorHex;
  public String iconShapeColorHex;
  public int labelSizePer;
  
  public BaseStyle() {
    // Throws RuntimeException from AppSetup.getSettings when no setup instance is installed, so no
    // subclass can be built before setup.
    AppSettings settings = AppSetup.getSettings();
    Objects.requireNonNull(settings);

    this.iconImageWidthPer = 100;
    this.iconImageHeightPer = 100;

    this.iconPaddingLeft = 15;
    this.iconPaddingTop = 30 - 10;
    
    this.iconBaseHeightPer = 100;
    this.labelAlpha = 100;
    this.labelSizePer = 55;    
    this.labelSizeSp = 55;
    
    this.lineCount = 2;
    this.iconShapeStyle = -1;
    
    // Hex colours here carry no leading '#'.
    this.iconShapeColorHex = "f95950";
    this.fontPath = "fonts/Alata-Regular.ttf";
    
    this.textColorHex = "FFFFFF";
    this.prefsName = Launcher.instance.packageName;
  }
}
