/*
 * Returns the package that owns a known string resource in the app's resources, or the context's
 * own package name if that resource id cannot be found.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import com.lw.anglelauncher2.R;

public final class PackageNameResolver {

    public static String resolvePackageName(final Context ctx) {
        String val;

        try {
            val = ctx.getResources()
                    .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            val = ctx.getPackageName();
        }
        return val;
    }
}
