package app.format;

import android.graphics.Typeface;

/**
 * Sizes and looks of one app cell in a grid (search results, drawer, dock, folders, app lists):
 * the cell size and place, the icon shape and image as percentages, the label's font, the layout
 * rules the cell takes in its parent, and whether it answers taps and long presses.
 */
public final class GridConfig {
    /** Cell width and height in px. */
    public int width;
    public int height;
    /** The unit spacing in px (Launcher.unitMargin). */
    public int padding;
    /** Icon shape size as a percentage of the cell. */
    public int widthPercent;
    public int heightPercent;
    /** Icon image size as a percentage of the shape. */
    public int iconWidthPercent;
    public int iconHeightPercent;
    /** Label font: the user's size step, colour (hex without '#') and typeface. */
    public int fontSize;
    /**
     * Read through "#" + textColor, so it must be 6 or 8 hex digits.
     */
    public String textColor;
    public Typeface typeface;
    public boolean showLabel;
    /** Position of the cell in its parent, in px. */
    public int x;
    public int y;
    /** Icon size as a percentage of the cell width, where a cell sizes its icon directly. */
    public int iconPercent;
    /** RelativeLayout rules (verbs such as 15 = CENTER_VERTICAL) the cell takes in its parent. */
    public int[] layoutRules;
    public boolean clickable;
    public boolean longClickable;
}
