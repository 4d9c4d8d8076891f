package launcher.gestures;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

import app.format.AppSettings;
import app.format.HexFormat;
import app.settings2.CardLayout;

/**
 * A RecyclerView adapter that lists the shortcuts that can be assigned to a gesture.
 * Tapping an item stores it as the gesture's shortcut and goes back.
 */
public final class ShortcutAdapter extends RecyclerView.Adapter {
    public final int textStyle;
    public final Context context;
    public final int width;
    public final String title;
    public ArrayList<String> items;
    public final AppSettings shortcutHandler;
    public final Typeface typeface;
    public final String gestureType;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int pos) {
        ShortcutViewHolder holder = (ShortcutViewHolder) rawHolder;

        // Uses the holder's current position, which can differ from pos after list changes.
        int position = holder.getAdapterPosition();

        // Items may be null or shorter than the bound position, so out-of-range rows are left
        // unbound.
        if ((items != null) && (position >= 0) && (position < items.size())) {
            holder.label.setText(HexFormat.translate(context, items.get(position)));
            // The raw shortcut key is stored on the view for the click handler; the label shows
            // only its translation.
            holder.itemView.setTag(R.string.TAG_CLICK, items.get(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int width = this.width;

        // Row height is a sixth of the width; e.g. width 1080 gives 180 and padding 18.
        int cellHeight = width / 6;
        int padding = width / 60;

        // Card is 96% of the width and 120% of the cell height, e.g. 1036 by 216 at width 1080.
        CardLayout card = new CardLayout(context, width * 96 / 100, cellHeight * 120 / 100, title);
        card.setLayoutParams(new LinearLayout.LayoutParams(width * 96 / 100, cellHeight * 120 / 100));
        card.setBackgroundColor(Color.TRANSPARENT);

        TextView tag = new TextView(context);
        tag.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
        tag.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tag.setPadding(padding * 3, padding * 2, padding * 3, 0);

        HexFormat.styleText(tag, 14, textStyle, "ffffff", typeface, Typeface.NORMAL);

        card.addView(tag);

        return new ShortcutViewHolder(card);
    }

    @Override
    public final int getItemCount() {
        // Unlike binding, this assumes items is non-null.
        return items.size();
    }

    // ViewHolder
    public final class ShortcutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;

        public ShortcutViewHolder(LinearLayout itemView) {
            super(itemView);
            // The text view must be the card's first child, as created in onCreateViewHolder.
            label = (TextView) itemView.getChildAt(0);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            final String result = (String) v.getTag(R.string.TAG_CLICK);

            String str = gestureType;
            // Only the three gesture names store a pref; any other type just goes back.
            switch (str) {
                case "SWIPE_UP":
                    shortcutHandler.putStringPref(R.string.pref_key__swipe_up_shortcut, result);
                    break;
                case "SWIPE_DOWN":
                    shortcutHandler.putStringPref(R.string.pref_key__swipe_down_shortcut, result);
                    break;
                case "DOUBLE_TAP":
                    shortcutHandler.putStringPref(R.string.pref_key__double_tap_shortcut, result);
                    break;
            }

            // Returns to the previous screen after each choice, whether or not a pref was saved.
            Launcher.instance.handleBackStack();
        }
    }

    /**
     * Constructor: The constructor initializes the adapter with the shortcut list, layout dimensions,
     * and interaction handlers.
     *
     * @param context         The current context (Activity).
     * @param width           The width used to size list items.
     * @param title           The title passed to each list card.
     * @param textStyle       The text style passed to the text styling helper.
     * @param items           The shortcuts to list.
     * @param shortcutHandler The settings where the chosen shortcut is stored.
     * @param typeface        The font style to apply to the list text.
     * @param gestureType     The gesture whose shortcut is being chosen.
     */
    public ShortcutAdapter(Context context, int width, String title, int textStyle, ArrayList<String> items, AppSettings shortcutHandler, Typeface typeface, String gestureType) {
        this.context = context;
        this.width = width;
        this.title = title;
        this.textStyle = textStyle;
        this.items = items;
        this.shortcutHandler = shortcutHandler;
        this.typeface = typeface;
        this.gestureType = gestureType;
    }
}
