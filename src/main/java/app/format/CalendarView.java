package app.format;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.lw.anglelauncher2.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * Icon-pack lookup. A pack maps components to drawables in its appfilter xml
 * (item component="ComponentInfo{package/class}" drawable="name"). The chosen pack is the app
 * named by pref icon_pack_name; the launcher's own packs ("white_appfilter", "line_appfilter",
 * pref iconpack_xml_name) live in this app's res/xml and are tinted with their colour prefs.
 */
public final class CalendarView {

    /** Pack package + "/" + xml name whose filter is loaded in components. */
    public static String loadedKey;
    public static final HashMap<String, String> components = new HashMap<>();
    public static Resources packResources;
    public static String packPackage;

    private CalendarView() {
    }

    /** The chosen pack's drawable for the component, or null when the pack has none. */
    public static Drawable getIcon(Context context, String packageName, String className) {
        try {
            AppSettings settings = AppSettings.instance;
            // With the pref unset, the launcher's own package is the pack, so its own filters
            // apply; only an empty value means no pack.
            String pack = settings.getStringPref(R.string.pref_key__icon_pack_name, context.getPackageName());
            if (pack == null || pack.isEmpty()) {
                // No pack chosen: the apps keep their own icons.
                return null;
            }
            boolean ownPack = pack.equals(context.getPackageName());
            // Other apps are always read from "appfilter"; only the launcher's own pack picks its
            // xml by pref.
            String xmlName = ownPack ? settings.getIconpackXmlName() : "appfilter";
            String key = pack + "/" + xmlName;
            // The filter is read only when pack or xml name changes. If load throws, loadedKey
            // stays unset and the next lookup tries again; a pack with no filter found stays
            // loaded with an empty map until clear.
            if (!key.equals(loadedKey)) {
                load(context, pack, xmlName);
                loadedKey = key;
            }
            String drawableName = components.get(packageName + "/" + className);
            if (drawableName == null || packResources == null) {
                return null;
            }
            int id = packResources.getIdentifier(drawableName, "drawable", packPackage);
            if (id == 0) {
                return null;
            }
            // mutate gives this drawable its own state, so the colour filter does not tint other
            // users of the same resource.
            Drawable drawable = packResources.getDrawable(id, null).mutate();
            if (ownPack) {
                String color = "line_appfilter".equals(xmlName)
                        ? settings.getStringPref(R.string.pref_key__line_icon_color, "FFFFFF")
                        : settings.getStringPref(R.string.pref_key__white_icon_color, "FFFFFF");
                // SRC_IN keeps the icon's alpha shape and paints it in the pref colour; a pref
                // that is not 6 or 8 hex digits throws and gives null.
                drawable.setColorFilter(Color.parseColor("#" + color), PorterDuff.Mode.SRC_IN);
            }
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }

    /** Forgets the loaded filter, so the next lookup reads the chosen pack again. */
    public static void clear() {
        loadedKey = null;
        components.clear();
        packResources = null;
        packPackage = null;
    }

    /** Reads the pack's appfilter xml (res/xml, else assets) into components. */
    public static void load(Context context, String pack, String xmlName) throws Exception {
        // Emptied first, so entries of the previous pack never mix with this one.
        components.clear();
        packPackage = pack;
        packResources = pack.equals(context.getPackageName())
                ? context.getResources()
                : context.getPackageManager().getResourcesForApplication(pack);
        XmlPullParser parser = null;
        int id = packResources.getIdentifier(xmlName, "xml", pack);
        if (id != 0) {
            parser = packResources.getXml(id);
        } else {
            try {
                parser = android.util.Xml.newPullParser();
                parser.setInput(packResources.getAssets().open(xmlName + ".xml"), "utf-8");
            } catch (Exception e) {
                // No xml resource and no asset: the map stays empty and every lookup gives null.
                return;
            }
        }
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                String component = parser.getAttributeValue(null, "component");
                String drawable = parser.getAttributeValue(null, "drawable");
                if (component != null && drawable != null && component.startsWith("ComponentInfo{") && component.endsWith("}")) {
                    // 14 is the length of "ComponentInfo{": "ComponentInfo{com.a/com.a.Main}"
                    // gives "com.a/com.a.Main". A repeated component keeps the last item's
                    // drawable.
                    components.put(component.substring(14, component.length() - 1), drawable);
                }
            }
            event = parser.next();
        }
    }

    /** True when the app has an icon-pack filter (res/xml/appfilter or assets/appfilter.xml). */
    public static boolean isIconPack(Context context, String pack) {
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(pack);
            if (resources.getIdentifier("appfilter", "xml", pack) != 0) {
                return true;
            }
            // open throws when the asset is missing, so reaching the next line means it exists.
            resources.getAssets().open("appfilter.xml").close();
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
