package iconpack;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.List;

import app.format.AppSetup;
import app.format.CalendarView;
import app.format.HexFormat;
import app.settings2.AppRowView;
import app.settings4.IconRowView;
import app.settings4.PageBase;
import data.IconPack;

/**
 * Icon pack page: a preview of app icons drawn with the chosen pack, the packs to choose from,
 * the colours of the launcher's own packs and a row to go back to the apps' own icons. A choice
 * saves the prefs and reloads the icons; IconPackChangeListener ends the reload.
 */
public final class IconPackPage extends PageBase {
    /**
     * A raw list, but createPackSelector casts every item to IconPack, so only IconPack items may
     * go in.
     */
    public ArrayList iconPacks = new ArrayList();
    /**
     * Hex strings without '#', compared with the saved colour ignoring case.
     */
    public final ArrayList<String> colors = new ArrayList<>();
    public final IconPackManager iconPackManager = new IconPackManager();
    public RelativeLayout loadingLayout;
    public IconRowView previewView;
    public LinearLayout optionsLayout;

    /** The saved choice: pack app, own-pack xml and own-pack colour. */
    public final class IconPackManager {
        public String packageName;
        public String xmlName;
        public String color;

        /** Reads the saved choice. */
        public void prepare() {
            // With nothing saved, the launcher's own package counts as the chosen pack.
            packageName = theme.getStringPref(R.string.pref_key__icon_pack_name, launcher.getPackageName());
            xmlName = theme.getIconpackXmlName();
            // The line pack and the other own pack keep separate colours, both white ("FFFFFF")
            // until one is chosen.
            color = "line_appfilter".equals(xmlName)
                    ? theme.getStringPref(R.string.pref_key__line_icon_color, "FFFFFF")
                    : theme.getStringPref(R.string.pref_key__white_icon_color, "FFFFFF");
        }

        /** Makes the icon lookup read the saved choice again. */
        public void refresh() {
            // This runs after prepare in reloadIcons, so the next lookup sees the prefs just
            // saved.
            CalendarView.clear();
        }

        public boolean isSelected(IconPack pack) {
            // Packs of the same app are told apart by xmlName; a pack without one matches on its
            // package alone.
            return pack.packageName.equals(packageName) && (pack.xmlName == null || pack.xmlName.equals(xmlName));
        }
    }

    /** The first eight launchable apps' icons as the chosen pack draws them. */
    public final List<Drawable> getPreviewIcons() {
        List<Drawable> icons = new ArrayList<>();
        PackageManager packageManager = launcher.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            // Checked before adding, so at most eight icons; fewer apps give fewer icons, and none
            // give an empty list.
            if (icons.size() == 8) {
                break;
            }
            Drawable icon = CalendarView.getIcon(launcher, info.activityInfo.packageName, info.activityInfo.name);
            // When the pack has no icon for the app, the app's own icon stands in.
            icons.add(icon != null ? icon : info.activityInfo.loadIcon(packageManager));
        }
        return icons;
    }

    /** A section title in the page's text style. */
    public final TextView createLabel(String text) {
        TextView label = new TextView(launcher);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, here and below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(padding, padding, padding, padding / 2);
        label.setLayoutParams(params);
        label.setText(text);
        HexFormat.styleText(label, 15, textSize, textColor, typeface, Typeface.BOLD);
        return label;
    }

    /** One button: the text on a frame in the theme colour, marked when selected. */
    public final AppRowView createButton(String text, boolean selected, int width) {
        // The height is one eighth of the screen width, for example 1080 px gives 135 px.
        int height = screenWidth / 8;
        // Unselected buttons get a grey "808080" frame, the selected one the accent colour.
        AppRowView button = new AppRowView(launcher, width, height, selected ? accentColor : "808080");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(padding / 2, 0, padding / 2, 0);
        button.setLayoutParams(params);
        // Colour 0 is transparent, so only the frame drawn by AppRowView shows.
        button.setBackgroundColor(0);
        TextView label = new TextView(launcher);
        label.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setText(text);
        HexFormat.styleText(label, 13, textSize, textColor, typeface, selected ? Typeface.BOLD : Typeface.NORMAL);
        button.addView(label);
        return button;
    }

    /** The packs in a horizontal list; tapping one applies it. */
    public final LinearLayout createPackSelector() {
        LinearLayout section = new LinearLayout(launcher);
        section.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        section.setOrientation(LinearLayout.VERTICAL);
        section.addView(createLabel(launcher.getString(R.string.icon_pack)));
        HorizontalScrollView scroll = new HorizontalScrollView(launcher);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        scroll.setHorizontalScrollBarEnabled(false);
        section.addView(scroll);
        LinearLayout row = new LinearLayout(launcher);
        row.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(padding / 2, 0, padding / 2, 0);
        scroll.addView(row);
        for (Object item : iconPacks) {
            IconPack pack = (IconPack) item;
            // A third of the screen width (360 px on a 1080 px screen), so about three packs show
            // and the rest scroll.
            AppRowView button = createButton(pack.label, iconPackManager.isSelected(pack), screenWidth / 3);
            button.setOnClickListener(new PackSelectListener(this, pack));
            row.addView(button);
        }
        return section;
    }

    /** The colours of the launcher's own packs; tapping one recolours the icons. */
    public final LinearLayout createColorSelector() {
        LinearLayout section = new LinearLayout(launcher);
        section.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        section.setOrientation(LinearLayout.VERTICAL);
        section.addView(createLabel(launcher.getString(R.string.icon_color)));
        LinearLayout row = new LinearLayout(launcher);
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        section.addView(row);
        int size = screenWidth / 8;
        for (String color : colors) {
            View swatch = new View(launcher);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(padding / 2, 0, padding / 2, 0);
            swatch.setLayoutParams(params);
            // The border is padding / 6 + 1 px, never under 1 px; a padding of 30 gives 6 px.
            HexFormat.setBorderBackground(swatch, color, color.equalsIgnoreCase(iconPackManager.color) ? accentColor : "808080", padding / 6 + 1);
            swatch.setOnClickListener(new ColorSelectListener(this, color));
            row.addView(swatch);
        }
        return section;
    }

    /** The row that goes back to the apps' own icons. */
    public final LinearLayout createOptionsRow() {
        LinearLayout row = new LinearLayout(launcher);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, padding, 0, padding);
        row.setLayoutParams(params);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        // packageName must already be set by prepare; an empty name is the "no pack" value
        // applyPack(null) saves.
        AppRowView button = createButton(launcher.getString(R.string.default_icons), iconPackManager.packageName.isEmpty(), screenWidth / 2);
        button.setOnClickListener(new PackSelectListener(this, null));
        row.addView(button);
        return row;
    }

    /** Saves the pack (null: no pack) and reloads the icons. */
    public final void applyPack(IconPack pack) {
        // The empty string stands for no pack, as createOptionsRow checks.
        theme.setIconPackName(pack == null ? "" : pack.packageName);
        // A pack without an xml name leaves the saved xml name as it is; isSelected ignores it for
        // such packs.
        if (pack != null && pack.xmlName != null) {
            theme.setIconpackXmlName(pack.xmlName);
        }
        reloadIcons();
    }

    /** Saves the colour of the chosen own pack and reloads the icons. */
    public final void applyColor(String color) {
        // The colour goes to whichever own pack is chosen now, and the flag records that it was
        // picked.
        if ("line_appfilter".equals(iconPackManager.xmlName)) {
            theme.setLineIconColor(color);
            theme.putBooleanPref(R.string.pref_key__is_color_set_on_line_icon, true);
        } else {
            theme.setWhiteIconColor(color);
            theme.putBooleanPref(R.string.pref_key__is_color_set_on_white_icon, true);
        }
        reloadIcons();
    }

    /** Shows the loading layer and reloads the app list with the new icons. */
    public final void reloadIcons() {
        // Prefs are re-read first so the selection marks and the colour match what was just saved.
        iconPackManager.prepare();
        iconPackManager.refresh();
        // The loading layer covers the options until onIconsReloaded hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.bringToFront();
        // The reload ends in IconPackChangeListener.onAppsLoaded, which calls onIconsReloaded.
        AppSetup.getAppListLoader().resetAppList();
    }

    /** After the reload: new preview and selectors, loading layer hidden. */
    public final void onIconsReloaded() {
        previewView.setIcons(getPreviewIcons());
        // The options are rebuilt from scratch, so the selection marks follow the new choice; the
        // indexes 0 to 2 keep the section order.
        optionsLayout.removeAllViews();
        optionsLayout.addView(createPackSelector(), 0);
        optionsLayout.addView(createColorSelector(), 1);
        optionsLayout.addView(createOptionsRow(), 2);
        loadingLayout.setVisibility(View.GONE);
    }
}
