package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's WallpaperManager shadow names this class, which SDK 35's
 * android-all lacks, so without it every WallpaperManager call throws NoClassDefFoundError.
 */
public final class WallpaperDescription implements android.os.Parcelable {

    @Override
    public int describeContents() {
        // The stub carries no data, so nothing is written and no file descriptors are described.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }
}
