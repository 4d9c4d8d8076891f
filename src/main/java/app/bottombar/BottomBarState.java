package app.bottombar;

import app.shape.EdgeBase;

/**
 * Cradle and fab offset values, all floats defaulting to 0 until assigned.
 */
public final class BottomBarState extends EdgeBase implements Cloneable
{
    public float cradleDepth;
    public float cradleMargin;
    public float fabOffsetX;
    public float fabOffsetY;
    public float cradleRadius;

}
