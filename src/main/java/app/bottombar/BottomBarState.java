/*
 * EdgeTreatment subclass that only carries five public float fields; it overrides no method, so it
 * draws the edge as the base class does.
 */
package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class BottomBarState extends EdgeTreatment implements Cloneable
{
    public float cradleDepth;
    public float cradleMargin;
    public float fabOffsetX;
    public float fabOffsetY;
    public float cradleRadius;

}
