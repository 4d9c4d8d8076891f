/*
 * Plain holder for an app's icon, label, key, activity and package names.
 */
package app.settings4;

import android.graphics.drawable.Drawable;

public final class AppEntry {

    public Drawable icon;
    public String label, key;
    public String activityName, packageName;

}
