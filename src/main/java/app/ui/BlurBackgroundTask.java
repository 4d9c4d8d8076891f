/*
 * Background task that takes a bitmap from zzt.zzu(), blurs it if the settings ask for it, and
 * posts the resulting drawable in a zzi runnable. The blur uses RenderScript's intrinsic blur. The
 * plain bitmap is used instead when blur is off, the radius is out of range or RenderScript
 * throws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.ads.internal.overlay.zzi;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.internal.zzt;

public final class BlurBackgroundTask extends zzb {
    public final zzl overlay;

    public BlurBackgroundTask(zzl overlay) {
        this.overlay = overlay;
    }

    @Override // com.google.android.gms.ads.internal.util.zzb
    public final void zza() {
        Bitmap source = zzt.zzu().zza(this.overlay.d.zzo.zzf);
        // A null bitmap ends the task without posting anything.
        if (source != null) {
            zzt.zzp();
            Bitmap bitmap = source;
            Context context = this.overlay.c;
            zzj settings = this.overlay.d.zzo;
            boolean blurEnabled = settings.zzd;
            float radius = settings.zze;
            BitmapDrawable drawable;
            if (!blurEnabled) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            } else if (radius <= 0.0f || radius > 25.0f) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            } else {
                try {
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    // copy is the bitmap the blurred pixels are finally written into and wrapped
                    // as the drawable.
                    Bitmap copy = Bitmap.createBitmap(scaled);
                    RenderScript renderScript = RenderScript.create(context);
                    // U8_4 is the four-channel 8-bit element that matches ARGB_8888 bitmap pixels.
                    ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    Allocation input = Allocation.createFromBitmap(renderScript, scaled);
                    Allocation output = Allocation.createFromBitmap(renderScript, copy);
                    blur.setRadius(radius);
                    blur.setInput(input);
                    blur.forEach(output);
                    // Copies the blurred result from the output allocation into copy before it is
                    // wrapped.
                    output.copyTo(copy);
                    drawable = new BitmapDrawable(context.getResources(), copy);
                } catch (RuntimeException e) {
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                }
            }
            // The drawable is handed over by posting a zzi built with this task, so it is used on
            // the handler's thread rather than here.
            com.google.android.gms.ads.internal.util.zzt.zza.post(new zzi(this, drawable));
        }
    }
}
