/*
 * Feeds a RecyclerView with one row per keyboard number, each row a preview image above a label.
 * Binding looks up a cached bitmap under "<number>_keyboard" in SettingsHolder. When it is
 * missing, binding shows a loading icon and starts a KeyboardImageLoader for that name. The label
 * gets the applied word when the number equals the one the AppSettings container reports. Each
 * bound row carries its number as a view tag. The holder's click handler reads that tag to build a
 * full KeyboardPreviewDialog screen, make it Launcher's active screen and wire its apply row to
 * ApplyKeyboardClickListener.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.customkeyboard.KeyboardFactory;

import java.util.ArrayList;

import app.format.AppSettings;
import app.format.HexFormat;
import app.format.KeyboardImageLoader;
import app.format.SettingsHolder;
import app.settings2.AppRowView;

/**
 * A {@link RecyclerView} Adapter for items list
 */
public final class KeyboardListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final SettingsHolder keyboardCache;
    public final Activity activity;
    /**
     * Row order and count come straight from this list; KeyboardSettingsView passes the numbers 1
     * to 51.
     */
    public final ArrayList<Integer> keyboardNumbers;
    /**
     * KeyboardSettingsView passes the screen width and height here, so the row sizes below are
     * fractions of the screen.
     */
    public final int itemWidth;
    public final int itemHeight;
    public final String accentColor;
    public final String textColor;
    public final int textSize;
    public final Typeface typeface;
    /**
     * Source of the currently applied keyboard number used for the label suffix.
     */
    public final AppSettings container;

    public KeyboardListAdapter(Context context, final Activity activity, final int itemWidth, final int itemHeight, final ArrayList<Integer> keyboardUnicodeArray, final String accentColor, final String textColor, final int textSize, final Typeface textFont, final AppSettings container) {
        this.activity = activity;
        this.context = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.keyboardNumbers = keyboardUnicodeArray;
        this.accentColor = accentColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.typeface = textFont;
        this.container = container;
        // Shared holder; load() runs on every adapter construction, before any bind reads bitmaps
        // from it.
        keyboardCache = SettingsHolder.getInstance();
        keyboardCache.load();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup group, final int i) {
        LinearLayout layout = new LinearLayout(this.context);
        // Rows are 35% of itemHeight tall and the image 30%; with itemHeight 2000 that is 700 and
        // 600, leaving about 100 for the label.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.itemWidth * 100 / 100, this.itemHeight * 35 / 100);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);

        ImageView previewImage = new ImageView(this.context);
        previewImage.setLayoutParams(new RelativeLayout.LayoutParams(this.itemWidth * 100 / 100, this.itemHeight * 30 / 100));
        // One percent of itemWidth on each side, 10 for width 1080.
        int padding = this.itemWidth / 100;
        previewImage.setPadding(padding, padding, padding, padding);
        // Child order matters: the holder takes child 0 as the image and child 1 as the label.
        layout.addView(previewImage);

        TextView textView = new TextView(this.context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.LEFT);
        HexFormat.styleText(textView, 15, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        // Label starts two percent of itemWidth in, 21 for width 1080.
        textView.setPadding(this.itemWidth * 2 / 100, 0, 0, 0);
        layout.addView(textView);

        return new KeyboardViewHolder(layout);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        KeyboardViewHolder holder = (KeyboardViewHolder)viewHolder;
        // Position comes from the holder and can be RecyclerView.NO_POSITION (-1), which the range
        // check below skips, leaving the row as it was.
        int id = holder.getAdapterPosition();
        String listItemName;
        if (keyboardNumbers != null && id >= 0 && id < keyboardNumbers.size()) {
            // Cache key; for example, number 7 gives "7_keyboard".
            listItemName = keyboardNumbers.get(id)+"_keyboard";
            Bitmap savedBitmap = keyboardCache.getBitmap(listItemName);
            if (savedBitmap != null) {
                holder.previewImage.setImageBitmap(savedBitmap);
            } else {
                holder.previewImage.setImageResource(R.drawable.ic_loading);
                // Passes the same width and height as the image view, so the loaded bitmap matches
                // the 30% slot.
                new KeyboardImageLoader(this, this.itemWidth * 100 / 100, this.itemHeight * 30 / 100, this.context).execute(new String[]{listItemName});
            }

            // Example: container number 7 on row 7 gives the keyboard string, " 7-", then the
            // applied string, while every other row gets just the keyboard string and its number.
            if (container.getKeyboardNumber() == keyboardNumbers.get(id)) {
                listItemName = context.getResources().getString(R.string.keyboard) +" "+ keyboardNumbers.get(id) + "-"+context.getResources().getString(R.string.applied);
            } else {
                listItemName = context.getResources().getString(R.string.keyboard) +" "+ keyboardNumbers.get(id);
            }
            holder.nameText.setText(listItemName);

            // The click handler reads this tag back with the same key, so a row opens the keyboard
            // it was last bound to.
            holder.itemView.setTag(Integer.valueOf(R.string.TAG_KEYBOARD_NUMBER), keyboardNumbers.get(id));
        }
    }

    @Override
    public final int getItemCount() {
        return this.keyboardNumbers.size();
    }

    /**
     * Wraps the row layout from onCreateViewHolder and turns a click on it into a preview screen.
     */
    public final class KeyboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView previewImage;
        public TextView nameText;

        public KeyboardViewHolder(LinearLayout view) {
            super(view);
            this.previewImage = (ImageView)view.getChildAt(0);
            this.nameText = (TextView)view.getChildAt(1);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Number stored by onBindViewHolder for this row.
            int number = (int)view.getTag(R.string.TAG_KEYBOARD_NUMBER);

            KeyboardPreviewDialog dialog = new KeyboardPreviewDialog();

            // init() runs before any of the dialog's fields, such as context, root and theme, are
            // read below.
            dialog.init();

            //Set state
            HexFormat.resetState();
            dialog.keyboardNumber = number;

            //set active screen state
            Launcher.instance.activeScreen = dialog;

            // Compared with keyboardNumber further down to choose the apply or applied label.
            dialog.appliedNumber = dialog.theme.getKeyboardNumber();

            RelativeLayout layout = new RelativeLayout(dialog.context);
            layout.setLayoutParams(dialog.root.getLayoutParams());

            // Top padding of one row height leaves room above the content, with one unit below.
            layout.setPadding(0, dialog.rowHeight, 0, dialog.unit);

            dialog.root.addView(layout);
            LinearLayout parent = new LinearLayout(dialog.context);
            parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.setOrientation(LinearLayout.VERTICAL);
            parent.setBackgroundColor(Color.parseColor("#" + dialog.headerColor));

            layout.addView(parent);

            //add dialog view group
            dialog.overlayView = new RelativeLayout(dialog.context);
            // The overlay is added to root after the content, so it stacks over it. It stays GONE
            // until ApplyKeyboardClickListener shows a card. Being clickable, it takes touches
            // that would otherwise reach the content beneath.
            RelativeLayout.LayoutParams dialogViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.overlayView.setLayoutParams(dialogViewParams);
            dialog.overlayView.setBackgroundColor(Color.parseColor("#D9000000"));
            dialog.overlayView.setClickable(true);
            dialog.root.addView(dialog.overlayView);
            dialog.overlayView.setVisibility(View.GONE);

            dialog.addHeader(dialog.context.getResources().getString(R.string.apply_keyboard));

            ScrollView scrollView = new ScrollView(dialog.context);
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.addView(scrollView);

            LinearLayout scrollerHub = new LinearLayout(dialog.context);
            scrollerHub.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            scrollerHub.setOrientation(LinearLayout.VERTICAL);
            scrollerHub.setGravity(Gravity.CENTER_HORIZONTAL);
            scrollView.addView(scrollerHub);

            RelativeLayout previewContainer = new RelativeLayout(dialog.context);
            // Preview box is 35% of screen height and the keyboard drawable 30%, centred inside;
            // with screenHeight 2000 that is 700 and 600.
            int h = dialog.screenHeight * 35 / 100;
            previewContainer.setLayoutParams(new RelativeLayout.LayoutParams(dialog.screenWidth, h));
            previewContainer.setBackgroundColor(Color.parseColor("#000000"));
            scrollerHub.addView(previewContainer);

            //set keyboard layout
            h = dialog.screenHeight * 30 / 100;

            Drawable kb = KeyboardFactory.getKeyboard(dialog.keyboardNumber);
            RelativeLayout keyboard = new RelativeLayout(dialog.context);
            RelativeLayout.LayoutParams kbParams = new RelativeLayout.LayoutParams(dialog.screenWidth, h);
            keyboard.setLayoutParams(kbParams);
            keyboard.setBackgroundColor(Color.TRANSPARENT);
            keyboard.setBackground(kb);

            // The rule is added after setLayoutParams on the same params object, and it still
            // takes effect at the next layout.
            kbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewContainer.addView(keyboard);

            LinearLayout applyStatusLayout = new LinearLayout(dialog.context);
            // Status row is 96% of screen width and 11 units tall. The weighted label takes what
            // is left after the apply row, which is a third of the screen: 360 of 1036 for width
            // 1080.
            applyStatusLayout.setLayoutParams(new LinearLayout.LayoutParams((dialog.screenWidth * 96) / 100, dialog.unit * 11));
            applyStatusLayout.setOrientation(LinearLayout.HORIZONTAL);
            applyStatusLayout.setGravity(Gravity.CENTER_VERTICAL);
            applyStatusLayout.setBackgroundColor(Color.TRANSPARENT);
            scrollerHub.addView(applyStatusLayout);

            TextView versionText = new TextView(dialog.context);
            LinearLayout.LayoutParams versionTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            versionTextParams.setMargins(dialog.unit * 2, dialog.unit, dialog.unit, dialog.unit);
            versionText.setLayoutParams(versionTextParams);
            HexFormat.styleText(versionText, 17, dialog.textSize, dialog.textColor, dialog.typeface, Typeface.BOLD);
            versionText.setPadding(dialog.unit, dialog.unit , dialog.unit , dialog.unit);
            versionText.setGravity(Gravity.CENTER_VERTICAL);
            versionText.setText(dialog.context.getResources().getString(R.string.keyboard) + " " + number);
            applyStatusLayout.addView(versionText);

            Launcher c = dialog.context;
            Typeface f = dialog.typeface;
            int unit = dialog.unit;
            int w = dialog.screenWidth / 3;
            int h2 = unit * 6;

            // keyboardPreview must exist before addAppliedStatusRow, which adds its content into
            // it.
            dialog.keyboardPreview = new AppRowView(c, w, h2, dialog.themeColor);
            LinearLayout.LayoutParams keyboardPreviewParams = new LinearLayout.LayoutParams(w, h2);
            keyboardPreviewParams.setMargins(unit, unit, unit * 2, unit);
            dialog.keyboardPreview.setLayoutParams(keyboardPreviewParams);
            dialog.keyboardPreview.setGravity(Gravity.CENTER);
            dialog.keyboardPreview.setBackgroundColor(Color.TRANSPARENT);

            dialog.keyboardPreview.setOnClickListener(new ApplyKeyboardClickListener(dialog, c));

            // An already applied keyboard shows the applied label; others show apply, which
            // ApplyKeyboardClickListener replaces after applying.
            if (dialog.appliedNumber == dialog.keyboardNumber) {
                dialog.addAppliedStatusRow(c, f, unit, c.getResources().getString(R.string.applied));
            } else {
                dialog.addAppliedStatusRow(c, f, unit, c.getResources().getString(R.string.apply));
            }

            applyStatusLayout.addView(dialog.keyboardPreview);

            scrollerHub.addView(dialog.createLine());

            // Unlike the settings screen's close handler, this back icon also refreshes the banner
            // ad.
            dialog.backIcon.setOnClickListener(new DismissClickListener());

            Launcher.instance.showInterstitialAd();

            HexFormat.trackScreen(dialog.root, "APPLY_KEYBOARD");
        }
    }
}
