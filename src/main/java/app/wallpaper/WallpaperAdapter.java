/*
 * Feeds a RecyclerView grid in which each position stands for one pattern id in wallpaperIds.
 * onCreateViewHolder builds a fixed-size cell around a black ImageView. onBindViewHolder fills
 * that view from getThumbnail and attaches the tap that opens the preview. getThumbnail renders a
 * pattern view off-screen into a bitmap the first time an id is asked for. It stores the result in
 * SettingsHolder, so later binds of the same id reuse it.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.format.HexFormat;
import app.format.SettingsHolder;
import app.pattern.BasePatternView;
import app.pattern.PatternFactory;

import com.lw.anglelauncher2.Launcher;

import java.util.ArrayList;

/**
 * The wallpaper grid: one thumbnail per pattern id, drawn by the pattern factory in the theme
 * colour and kept in SettingsHolder. A tap opens the pattern in a WallpaperFragment.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ThumbHolder>
{
    public final Context context;

    public final Launcher launcher;

    /**
     * getItemCount reads this list directly, so any change to it must be followed by a notify call
     * on the adapter.
     */
    public final ArrayList<Integer> wallpaperIds;

    public final int thumbWidth;

    public final int thumbHeight;

    public final String themeColor;

    public final String textColor;

    public final int textSize;

    public final Typeface typeface;

    public WallpaperAdapter(Context context, Launcher launcher, ArrayList<Integer> wallpaperIds, int screenWidth, int screenHeight, String themeColor, String textColor, int textSize, Typeface typeface)
    {
        this.context = context;
        this.launcher = launcher;
        this.wallpaperIds = wallpaperIds;
        // Three columns with a margin around each: a thumbnail is 3/10 of the screen width, with
        // the screen's proportions.
        this.thumbWidth = screenWidth * 3 / 10;
        // Height keeps the screen's ratio. At 1080×2400 the width is 324 and the height is 324 *
        // 2400 / 1080 = 720. The long keeps the product from overflowing, and max(1, …) avoids
        // dividing by zero.
        this.thumbHeight = (int) ((long) thumbWidth * screenHeight / Math.max(1, screenWidth));
        this.themeColor = themeColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.typeface = typeface;
    }

    public static final class ThumbHolder extends RecyclerView.ViewHolder
    {
        public final ImageView image;

        public ThumbHolder(RelativeLayout cell, ImageView image)
        {
            super(cell);
            this.image = image;
        }
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The margin is a 30th of the thumbnail width, 10 px at 324 by integer division. It goes
        // on each side, so the cell is 344×740.
        int margin = thumbWidth / 30;
        RelativeLayout cell = new RelativeLayout(context);
        RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(thumbWidth + margin * 2, thumbHeight + margin * 2);
        cell.setLayoutParams(cellParams);
        ImageView image = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(thumbWidth, thumbHeight);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        image.setLayoutParams(imageParams);
        // The black shows until the bitmap is set, and anywhere the bitmap does not cover.
        image.setBackgroundColor(Color.BLACK);
        cell.addView(image);
        return new ThumbHolder(cell, image);
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position)
    {
        // The id is captured per bind and the listener is replaced each time, so a recycled cell
        // opens the pattern of its current position.
        final int id = wallpaperIds.get(position);
        holder.image.setImageBitmap(getThumbnail(id));
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                HexFormat.showView(new WallpaperFragment().createView(id), "WALLPAPER_PREVIEW");
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return wallpaperIds.size();
    }

    /** The pattern's thumbnail, rendered once in the theme colour and then taken from the cache. */
    public final Bitmap getThumbnail(int id)
    {
        // The key holds only the id, not the colour, so a cached thumbnail keeps the colour it was
        // first rendered in.
        String key = "wallpaper_" + id;
        Bitmap bitmap = SettingsHolder.getInstance().getBitmap(key);
        if (bitmap == null)
        {
            BasePatternView view = PatternFactory.create(id, context, thumbWidth, thumbHeight, themeColor, -1, true);
            // The view is never attached to a window. It gets no size unless it is measured with
            // EXACTLY specs and laid out at 0,0 here before it is drawn.
            view.prepare();
            view.measure(View.MeasureSpec.makeMeasureSpec(thumbWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(thumbHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, thumbWidth, thumbHeight);
            // ARGB_8888 takes 4 bytes a pixel: 324×720 comes to 933,120 bytes for each cached
            // thumbnail.
            bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            SettingsHolder.getInstance().putBitmap(key, bitmap);
        }
        return bitmap;
    }
}
