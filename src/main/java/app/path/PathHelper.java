/*
 * Adds a line to x at height base minus first minus second (100, 10, 5 gives 85).
 */
package app.path;

import android.graphics.Path;

public final class PathHelper {

    /** path.lineTo(x, base - first - second). */
    public static void lineToScaled(float base, float first, float second, Path path, float x) {
        path.lineTo(x, base - first - second);
    }
}
