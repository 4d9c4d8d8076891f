/*
 * Builds a closed regular polygon into the reusable path field. The first vertex is placed with
 * moveTo, each further vertex is joined with lineTo, and close() draws the last edge back to the
 * start.
 */
package app.path;

import android.graphics.Path;

import app.color.ColorUtils;
import app.lockedapps.TextHelper;

public final class PolygonPathBuilder {

    public final Path path = new Path();

    // Vertices are spaced evenly around the circle, starting at angle 0.
    public final void buildPolygon(float cx, float cy, float radius, int sides) {
        // The full turn of 2π is split into equal steps. For sides = 6 the step is about 1.047
        // rad, so the loop adds five vertices and close() supplies the sixth edge.
        double angleStep = 6.283185307179586 / sides;
        // The path is cleared first because the field is reused across calls.
        path.reset();
        Path target = path;
        double angle0 = 0.0;
        double cosValueStart = TextHelper.cosScaled(angle0, radius, cx);
        double sinValueStart = ColorUtils.sinScaled(angle0, radius, cy);
        target.moveTo((float) cosValueStart, (float) sinValueStart);
        for (int i = 1; i < sides; i++) {
            Path target2 = path;
            double angle = i * angleStep;
            double cosValue = TextHelper.cosScaled(angle, radius, cx);
            double sinValue = ColorUtils.sinScaled(angle, radius, cy);
            target2.lineTo((float) cosValue, (float) sinValue);
        }
        path.close();
    }
}
