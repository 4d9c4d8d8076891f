package callback;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

/**
 * Receives the gallery crop result (ResultContract) and sets the cropped image as the system
 * wallpaper. A cancelled or failed crop changes nothing. kind tells which request it answers
 * (2 = the gallery wallpaper).
 */
public final class ResultCallback implements ActivityResultCallback<CropImageView.CropResult> {
    public final Launcher.ViewStateHolder holder;
    public final int kind;

    public ResultCallback(Launcher.ViewStateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(CropImageView.CropResult result) {
        // A cancelled or failed crop changes nothing.
        if (result == null || !result.isSuccessful()) {
            return;
        }
        try {
            // A null bitmap also leaves the wallpaper and the stored number unchanged.
            Bitmap bitmap = result.getBitmap(holder.context);
            if (bitmap == null) {
                return;
            }
            // Runs before the number is stored, so if setting the wallpaper throws, the old number
            // stays.
            WallpaperManager.getInstance(holder.context).setBitmap(bitmap);
            // -1: the wallpaper is an image, not a pattern (ThemePickerView then leaves it alone).
            holder.prefs.setWallpaperNumber(-1);
            Toast.makeText(holder.context, holder.context.getResources().getString(R.string.wallpaper_applied), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.w("Wallpaper", "Could not set the cropped wallpaper", e);
        }
    }
}
