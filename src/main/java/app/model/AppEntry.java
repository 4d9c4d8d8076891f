/*
 * Holds one launcher entry: ids, flags, icon, label, activity and package names, category, summary
 * and optional child entries. getKey joins the package and activity names into one string.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class AppEntry {

    public int id;

    public int rank;

    public boolean visible;

    public boolean selected;

    public Drawable icon;

    public String label;

    public String activityName;

    public String packageName;

    public String category;

    public String summary;

    public List<AppEntry> children;

    public AppEntry(int defaultId, String appLabel, String activity, String packageN, String categoryName, String summaryText, List<AppEntry> items) {
        this.id = defaultId;
        this.label = appLabel;
        this.activityName = activity;
        this.packageName = packageN;
        this.category = categoryName;
        this.summary = summaryText;
        // The list reference is stored as given, so later changes to it show through here.
        this.children = items;
    }

    /**
     * Leaves every field at its default: 0, false or null.
     */
    public AppEntry(){
        // empty constructor
    }

    public final String getKey() {
        // Package p and activity a give "p##a"; a null part appears as "null".
        return packageName + "##" + activityName;
    }
}
