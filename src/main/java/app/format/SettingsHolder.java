package app.format;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * One shared cache of rendered preview bitmaps (wallpaper thumbnails), keyed by name. refresh()
 * drops them all, so the next lists render them again with the current colours.
 */
public final class SettingsHolder {

    private static SettingsHolder instance;

    /**
     * Only getInstance is synchronized. Read and write the map from the main thread, as
     * KeyboardImageLoader's onPostExecute does.
     */
    public final HashMap<String, Bitmap> bitmaps = new HashMap<>();

    public static synchronized SettingsHolder getInstance() {
        if (instance == null) {
            instance = new SettingsHolder();
        }
        return instance;
    }

    /** The cached bitmap for the name, or null. */
    public Bitmap getBitmap(String name) {
        return bitmaps.get(name);
    }

    public void putBitmap(String name, Bitmap bitmap) {
        bitmaps.put(name, bitmap);
    }

    /** Drops every cached bitmap. */
    public void refresh() {
        bitmaps.clear();
    }

    /** Readies the cache for a list: drops bitmaps that were recycled, so they are drawn again. */
    public void load() {
        // removeIf on the values view removes the whole entries from the map.
        bitmaps.values().removeIf(bitmap -> bitmap == null || bitmap.isRecycled());
    }
}
