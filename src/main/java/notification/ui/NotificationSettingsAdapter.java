/*
 * Drives a settings list in which each MenuItem becomes a header row, an icon row or a plain row,
 * chosen from its isHeader and isIcon flags. At bind time, each non-header row stores its item key
 * as a view tag; a click reads that tag back and passes it to handleAction. handleAction builds
 * one of three screens: a dialog showing and toggling notification-listener access, a dialog
 * choosing between two notification types, or a full colour-picker page. The dialogs are stored in
 * fields of the host NotificationPage and added to the shared container, and the listeners
 * attached to them are given that host.
 */
package notification.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.format.AppSettings;
import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.PathPoints;
import app.settings2.AppRowView;
import app.settings2.DialogCard;
import app.settings2.MenuItem;
import app.settings2.SettingsRowView;
import app.theme.ColorSwatchView;
import text.StringBuilders;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.utils.NLService;

import java.util.List;
import java.util.Objects;

public final class NotificationSettingsAdapter extends RecyclerView.Adapter {
    /**
     * Backs every position; getItemViewType and onBindViewHolder index it directly.
     */
    public final List<MenuItem> items;
    public final Context context;
    /**
     * Base for row geometry: rows are 96% of it, offset by 2%, and itemHeight is a fifth of it.
     */
    public final int width;
    /**
     * For example, width 1000 gives rows 200 tall.
     */
    public final int itemHeight;
    public final Typeface typeface;
    public final int textColor;
    /**
     * Used both as the icon's square size and as the unit for text padding.
     */
    public final int padding;
    public final String titleColor;
    public final String accentColor;
    /**
     * Hex digits without a leading '#', which is prepended when the colour is parsed.
     */
    public final String iconColor;
    public final String cardColor;
    /**
     * Only forwarded to each SettingsRowView this adapter creates.
     */
    public final AppSettings clickListener;
    /**
     * The view the NOTIFICATION and NOTIFICATION_TYPE dialogs are added to.
     */
    public final RelativeLayout container;
    /**
     * Supplies sizes, colours and typeface for the dialogs and receives the panels built for them.
     */
    public final NotificationPage host;

    /**
     * Expects the layout built for view type 0, whose first child is the label TextView.
     */
    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public HeaderHolder(LinearLayout l) {
            super(l);
            label = (TextView) l.getChildAt(0);
        }
    }

    /**
     * Relies on the construction order in onCreateViewHolder: the icon is child 0 and the text is
     * child 1. Swapping the addView calls would make these casts fail.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public ImageView icon;

        public ItemHolder(LinearLayout l) {
            super(l);
            icon = (ImageView) l.getChildAt(0);
            title = (TextView) l.getChildAt(1);
            l.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // Reads the key stored by onBindViewHolder. A row bound with a null key makes
            // handleAction throw on click.
            String tag = (String) v.getTag(R.string.TAG_CLICK);
            NotificationSettingsAdapter.handleAction(NotificationSettingsAdapter.this, tag);
        }
    }

    /**
     * Same layout as ItemHolder, but a separate class so that view type -1 has its own holder for
     * the casts in onBindViewHolder.
     */
    public final class IconItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public ImageView icon;

        public IconItemHolder(LinearLayout l) {
            super(l);
            icon = (ImageView) l.getChildAt(0);
            title = (TextView) l.getChildAt(1);
            l.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            String tag = (String) v.getTag(R.string.TAG_CLICK);
            NotificationSettingsAdapter.handleAction(NotificationSettingsAdapter.this, tag);
        }
    }

    public NotificationSettingsAdapter(List<MenuItem> items, Context context, int width, Typeface typeface, int textColor, int padding,
                                       String titleColor, String accentColor, String iconColor,
                                       AppSettings appSettings,
                                       RelativeLayout container, NotificationPage notificationPage, String cardColor) {
        this.items = items;
        this.context = context;
        this.width = width;
        this.typeface = typeface;
        this.textColor = textColor;
        this.padding = padding;
        // Derived once here, so a row's height always tracks the width passed in.
        this.itemHeight = width / 5;
        this.titleColor = titleColor;
        this.accentColor = accentColor;
        this.iconColor = iconColor;
        this.clickListener = appSettings;
        this.container = container;
        this.host = notificationPage;
        this.cardColor = cardColor;
    }

    @Override
    public final int getItemViewType(int position) {
        if (items.get(position).isHeader) {
            return 0;
        } else if (items.get(position).isIcon) {
            return -1;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the argument. That position is -1
        // while the holder is detached or pending removal, and the guard below skips it.
        int pos = holder.getAdapterPosition();
        if (items == null || pos < 0 || pos >= items.size()) {
            return;
        }
        // These casts hold only while the flags checked here match those in getItemViewType for
        // the same item.
        if (items.get(pos).isHeader) {
            ((HeaderHolder) holder).label.setText(items.get(pos).label);
        } else if (items.get(pos).isIcon) {
            IconItemHolder iTemHolder = (IconItemHolder) holder;
            iTemHolder.title.setText(items.get(pos).label);
            iTemHolder.icon.setImageResource(items.get(pos).iconRes);
            // Stores the key under the TAG_CLICK id so that the holder's onClick can route the
            // tap.
            iTemHolder.itemView.setTag(R.string.TAG_CLICK, items.get(pos).key);
        } else {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.title.setText(items.get(pos).label);
            itemHolder.icon.setImageResource(items.get(pos).iconRes);
            itemHolder.itemView.setTag(R.string.TAG_CLICK, items.get(pos).key);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            LinearLayout itemView = new LinearLayout(context);
            // The header row wraps its label's height.
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(-1, RelativeLayout.LayoutParams.WRAP_CONTENT));
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackgroundColor(Color.TRANSPARENT);

            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView.setPadding(padding, 0, padding, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            textView.setLayoutParams(params);
            textView.setGravity(GravityCompat.START);
            textView.setBackgroundColor(Color.TRANSPARENT);
            HexFormat.styleText(textView, 13, textColor, "A9A9A9", typeface, Color.TRANSPARENT);

            itemView.addView(textView);
            return new HeaderHolder(itemView);
        } else if (viewType == -1) {
            // Width 1000 gives a 960-wide row shifted 20 right, leaving 20 on each side.
            SettingsRowView row = new SettingsRowView(context, width * 96 / 100, this.itemHeight, cardColor, accentColor, clickListener);
            row.setLayoutParams(new RelativeLayout.LayoutParams(width * 96 / 100, this.itemHeight));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundColor(Color.TRANSPARENT);
            row.setX((float) (width * 2) / 100);
            row.setGravity(Gravity.CENTER);

            ImageView icon = new ImageView(context);
            icon.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
            // With itemHeight 200 the icon starts 55 px into the row.
            icon.setX(this.itemHeight * 27.5F / 100.0F);
            row.addView(icon);
            // parseColor throws IllegalArgumentException if iconColor is not 6 or 8 hex digits.
            icon.setColorFilter(Color.parseColor("#" + iconColor));

            TextView textView = new TextView(context);
            // The weight of 1 makes the text take the row width left over after the icon.
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            // With padding 30 this gives 60 on the left and 45 on the right, using integer
            // division.
            textView.setPadding(padding * 2, 0, ((padding * 3)) / 2, 0);
            textView.setGravity(GravityCompat.START);
            HexFormat.styleText(textView, 14, textColor, titleColor, typeface, Color.TRANSPARENT);

            row.addView(textView);
            return new IconItemHolder(row);
        } else {
            // Built the same way as the icon row; only the holder type differs.
            SettingsRowView row = new SettingsRowView(context, width * 96 / 100, this.itemHeight, cardColor, accentColor, clickListener);
            row.setLayoutParams(new RelativeLayout.LayoutParams(width * 96 / 100, this.itemHeight));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundColor(Color.TRANSPARENT);
            row.setX((float) (width * 2) / 100);
            row.setGravity(Gravity.CENTER);

            ImageView icon = new ImageView(context);
            icon.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
            icon.setX(this.itemHeight * 27.5F / 100.0F);
            row.addView(icon);
            icon.setColorFilter(Color.parseColor("#" + iconColor));

            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            textView.setPadding(padding * 2, 0, ((padding * 3)) / 2, 0);
            textView.setGravity(GravityCompat.START);
            HexFormat.styleText(textView, 14, textColor, titleColor, typeface, Color.TRANSPARENT);

            row.addView(textView);
            return new ItemHolder(row);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Static and given the adapter explicitly. A null action throws at once, and a key matching no
     * case does nothing.
     */
    public static void handleAction(NotificationSettingsAdapter adapter, String action) {
        Objects.requireNonNull(action);
        switch (action) {
            // Sizes come from the host screen width. Width 1080 gives margin 27, a 900×450 card
            // and padding 60.
            case "NOTIFICATION" -> {
                ViewGroup container = adapter.container;
                NotificationPage host = adapter.host;
                Launcher.instance.hideBannerAd();
                int margin = host.screenWidth / 40;
                int width = host.screenWidth - (host.screenWidth / 6);
                int itemHeight = (width * 50) / 100;
                int padding = width / 15;
                // Kept on the host, which is then handed to the dismiss listener and the toggle
                // listener.
                host.notificationPanel = new RelativeLayout(host.context);
                PathPoints.setSize(-1, -1, host.notificationPanel);
                // The alpha byte 0xB9 dims the screen behind the card.
                host.notificationPanel.setBackgroundColor(Color.parseColor("#B9000000"));

                DialogCard card = new DialogCard(host.context, width, itemHeight, host.themeColor);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, itemHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                card.setLayoutParams(params);
                // A clickable card consumes its own taps, so they do not reach the panel's dismiss
                // listener.
                card.setClickable(true);
                card.setBackgroundColor(Color.TRANSPARENT);
                host.notificationPanel.addView(card);
                // Tapping the dimmed area outside the card goes to RemoveNotificationViewListener.
                host.notificationPanel.setOnClickListener(new RemoveNotificationViewListener(host));

                TextView textView = new TextView(host.context);
                // The title takes 60% of the card width.
                RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams((width * 60) / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                textParam.setMargins((margin * 3), padding + (margin * 3), margin, margin);
                textView.setLayoutParams(textParam);
                // Adding the rule after setLayoutParams still applies, because the same params
                // object is read at layout time.
                textParam.addRule(RelativeLayout.CENTER_VERTICAL);
                DrawHelper.setTextFromRes(host.context, R.string.notification, textView);
                HexFormat.styleText(textView, 16, host.textSize, host.textColor3, host.typeface, Color.TRANSPARENT);
                card.addView(textView);

                // The variable is reused for the status label. The later setText for the enabled
                // case therefore updates this label, not the title.
                textView = new TextView(host.context);
                textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                textParam.setMargins(margin, (margin * 3) + padding, ((margin * 3) / 2), margin);
                textView.setLayoutParams(textParam);
                textView.setY(padding);
                textParam.addRule(RelativeLayout.CENTER_VERTICAL);
                textParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                DrawHelper.setTextFromRes(host.context, R.string.disabled, textView);
                HexFormat.styleText(textView, 12, host.textSize, host.textColor3, host.typeface, Color.TRANSPARENT);
                card.addView(textView);

                SwitchCompat toggle = new SwitchCompat(host.context);
                RelativeLayout.LayoutParams switchParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                toggle.setLayoutParams(switchParam);
                // A negative offset pulls the switch in from the card's right edge.
                toggle.setX(-margin);
                switchParam.addRule(RelativeLayout.CENTER_VERTICAL);
                switchParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                card.addView(toggle);

                Context context = host.context;
                ComponentName componentName = new ComponentName(context, NLService.class);
                // Android keeps the enabled listeners as one colon-separated string of flattened
                // component names. It is null when none is set, which counts as disabled here.
                String flat = Settings.Secure.getString(context.getContentResolver(),
                        "enabled_notification_listeners");
                final boolean enabled = flat != null && flat.contains(componentName.flattenToString());
                boolean disabled = !enabled;

                String textForToggle;

                // In the disabled case the label keeps the disabled text set above.
                if (disabled) {
                    toggle.setChecked(false);
                } else {
                    textForToggle = host.context.getResources().getString(R.string.enabled);
                    textView.setText(textForToggle);
                    toggle.setChecked(true);
                }
                toggle.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                String colorThumbDisabled = "#D0D0D0";

                // ColorStateList uses the first matching row. So a disabled switch is blue, a
                // checked one uses host.textColor3, and the empty set catches everything else;
                // that empty set must stay last.
                ColorStateList colorThumb = new ColorStateList(new int[][]{
                        {-android.R.attr.state_enabled},
                        {android.R.attr.state_checked},
                        {}
                },
                        new int[]{
                                Color.BLUE,
                                ColorText.parseColor(StringBuilders.of("#"), host.textColor3),
                                Color.parseColor(colorThumbDisabled)
                        });

                ColorStateList colorTrack = new ColorStateList(new int[][]{
                        {-android.R.attr.state_enabled},
                        {android.R.attr.state_checked},
                        {}
                },
                        new int[]{
                                Color.BLUE,
                                Color.GRAY,
                                Color.GRAY
                        });

                toggle.getThumbDrawable().setTintList(colorThumb);
                toggle.getTrackDrawable().setTintList(colorTrack);

                // Attached after setChecked, so setting the initial state does not fire the
                // listener.
                toggle.setOnCheckedChangeListener(new NotificationCheckedListener(host));
                // Added only once fully built.
                container.addView(host.notificationPanel);
            }
            case "NOTIFICATION_TYPE" -> {
                ViewGroup container = adapter.container;
                NotificationPage host = adapter.host;
                Launcher.instance.hideBannerAd();
                int margin = host.screenWidth / 40;
                // Width 1080 gives margin 27, a card 918 wide and 734 tall (918·4/5 rounded down).
                int width = host.screenWidth - (margin * 6);
                int itemHeight = (width * 4) / 5;

                // Kept on the host for RemoveColorViewListener.
                host.colorPanel = new RelativeLayout(host.context);
                PathPoints.setSize(-1, -1, host.colorPanel);
                host.colorPanel.setBackgroundColor(Color.parseColor("#D9000000"));
                host.colorPanel.setOnClickListener(new RemoveColorViewListener(host));

                DialogCard card = new DialogCard(host.context, width, itemHeight, host.themeColor);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, itemHeight);
                card.setLayoutParams(params);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                card.setClickable(true);
                card.setBackgroundColor(Color.TRANSPARENT);
                host.colorPanel.addView(card);

                TextView textView = new TextView(host.context);
                // Title height is a sixth of the card width, e.g. 153 for 918.
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, width / 6);
                textView.setLayoutParams(param);
                DrawHelper.setTextFromRes(host.context, R.string.notification_type, textView);
                textView.setY(host.screenWidth / 35f);
                textView.setGravity(Gravity.CENTER);
                // Long titles are cut to one line ending in an ellipsis.
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                textView.setPadding(margin * 2, 0, margin * 2, 0);
                HexFormat.styleText(textView, 20, host.textSize, "FFFFFF", host.typeface, Color.TRANSPARENT);
                card.addView(textView);

                RadioGroup rg = new RadioGroup(host.context);
                // For a 918-wide card the group is 756×367.
                RadioGroup.LayoutParams rgParams = new RadioGroup.LayoutParams(width - (margin * 6), itemHeight / 2);
                rg.setLayoutParams(rgParams);
                rg.setX((margin * 9) / 2f);
                // Places the group at 367 − 135 = 232 px for margin 27.
                rg.setY((itemHeight / 2f) - (margin * 5));
                rg.setBackgroundColor(Color.TRANSPARENT);
                card.addView(rg);

                // These rows are sized from the screen, at 70% of its width and 7% of its height,
                // not from the card.
                AppRowView itemRow1 = new AppRowView(host.context, (host.screenWidth * 70) / 100, (host.screenHeight * 7) / 100, host.themeColor);
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((host.screenWidth * 70) / 100, (host.screenHeight * 7) / 100);
                itemRow1.setLayoutParams(params1);
                params1.addRule(RelativeLayout.CENTER_VERTICAL);
                itemRow1.setX(-margin * 2f);
                // The radio buttons sit inside these rows, not directly in the RadioGroup, so the
                // group cannot make them exclusive. That is why each listener below is given both
                // buttons.
                rg.addView(itemRow1);
                itemRow1.setBackgroundColor(Color.TRANSPARENT);

                AppCompatRadioButton radioButton1 = new AppCompatRadioButton(host.context);
                RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                radioButton1.setX(margin * 2);
                radioButton1.setY((margin * 3) / 2f);
                radioButton1.setLayoutParams(radioParams);
                radioButton1.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                radioButton1.setText(R.string.dot);
                radioButton1.setPadding(0, 0, 0, 0);
                HexFormat.styleText(radioButton1, 14, host.textSize, "FFFFFF", host.typeface, Color.TRANSPARENT);
                itemRow1.addView(radioButton1);

                AppRowView itemRow2 = new AppRowView(host.context, (host.screenWidth * 70) / 100, (host.screenHeight * 7) / 100, host.themeColor);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((host.screenWidth * 70) / 100, (host.screenHeight * 7) / 100);
                itemRow2.setLayoutParams(params2);
                params2.addRule(RelativeLayout.CENTER_VERTICAL);
                itemRow2.setX(-margin * 2f);
                itemRow2.setY((margin * 5) / 2f);
                rg.addView(itemRow2);
                itemRow2.setBackgroundColor(Color.TRANSPARENT);

                AppCompatRadioButton radioButton2 = new AppCompatRadioButton(host.context);
                radioButton2.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
                radioButton2.setX(margin * 2);
                radioButton2.setY((margin * 3) / 2f);
                radioButton2.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
                radioButton2.setText(R.string.badge_count);
                radioButton2.setPadding(0, 0, 0, 0);
                HexFormat.styleText(radioButton2, 14, host.textSize, "FFFFFF", host.typeface, Color.TRANSPARENT);
                itemRow2.addView(radioButton2);

                // true selects the badge_count button and false the dot button; exactly one starts
                // checked.
                if (host.theme.getNotificationType()) {
                    radioButton1.setChecked(false);
                    radioButton2.setChecked(true);
                } else {
                    radioButton1.setChecked(true);
                    radioButton2.setChecked(false);
                }

                // Attached after the initial checks, so setting those up does not trigger the
                // listeners.
                radioButton1.setOnCheckedChangeListener(new RadioToggleListener(host, radioButton1, radioButton2));
                radioButton2.setOnCheckedChangeListener(new InverseRadioToggleListener(host, radioButton2, radioButton1));

                // Disabled buttons use the host themeColor as a hex color; enabled ones are white.
                ColorStateList colorStateList = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled}
                },
                        new int[]{
                                ColorText.parseColor(StringBuilders.of("#"), host.themeColor),
                                Color.WHITE
                        });

                radioButton2.setSupportButtonTintList(colorStateList);
                radioButton1.setSupportButtonTintList(colorStateList);
                // The dialog appears only after both buttons and their tints are set.
                container.addView(host.colorPanel);
            }
            case "NOTIFICATION_COLOR" -> {
                // init() runs before any of the panel's fields are read below.
                ColorPanel panel = new ColorPanel();
                panel.init();
                // The grid below reads panel.colors by index 0..34, so these 35 entries fill its
                // 5×7 cells in order.
                panel.colors.add("FF0000");
                panel.colors.add("FFCD02");
                panel.colors.add("0BD318");
                panel.colors.add("87CEFA");
                panel.colors.add("01FDD7");
                panel.colors.add("FF2D55");
                panel.colors.add("C86EDF");
                panel.colors.add("808000");
                panel.colors.add("E91E63");
                panel.colors.add("F0A30A");
                panel.colors.add("A04000");
                panel.colors.add("647687");
                panel.colors.add("EF4DB6");
                panel.colors.add("b3ffb3");
                panel.colors.add("6A00FF");
                panel.colors.add("A20025");
                panel.colors.add("FFFFFF");
                panel.colors.add("CCCCCC");
                panel.colors.add("76608A");
                panel.colors.add("87794E");
                panel.colors.add("D80073");
                panel.colors.add("6D8764");
                panel.colors.add("825A2C");
                panel.colors.add("4d79ff");
                panel.colors.add("ff6600");
                panel.colors.add("AA00FF");
                panel.colors.add("1BA1E2");
                panel.colors.add("026911");
                panel.colors.add("82305f");
                panel.colors.add("9e8c00");
                panel.colors.add("f5b66e");
                panel.colors.add("d3fc19");
                panel.colors.add("b0e69a");
                panel.colors.add("217f8a");
                panel.colors.add("abe7eb");
                // Makes this panel the launcher's active screen before its views are built.
                Launcher.instance.activeScreen = panel;

                LinearLayout l = new LinearLayout(panel.context);
                l.setOrientation(LinearLayout.VERTICAL);
                // Shares the root's layout params object rather than creating its own.
                l.setLayoutParams(panel.root.getLayoutParams());
                // Top padding of one rowHeight leaves room for the header added below.
                l.setPadding(0, panel.rowHeight, 0, panel.unit);
                panel.root.addView(l);
                // Added to the page but hidden at once.
                View loadingView = HexFormat.createLoadingLayout(panel.screenWidth, panel.unit, panel.context.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
                panel.root.addView(loadingView);
                loadingView.setVisibility(View.GONE);
                panel.addHeader(panel.context.getResources().getString(R.string.notification_color));
                panel.backIcon.setOnClickListener(new ReopenSettingsListener());
                // Clickable so that, once shown, it takes taps away from the page beneath.
                panel.overlay = new RelativeLayout(panel.context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                panel.overlay.setLayoutParams(params);
                panel.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
                panel.overlay.setClickable(true);
                panel.root.addView(panel.overlay);
                panel.overlay.setVisibility(View.GONE);
                ScrollView scrollParent = new ScrollView(panel.context);
                LinearLayout.LayoutParams scrollParentParam = new LinearLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
                scrollParent.setLayoutParams(scrollParentParam);
                // If unit were 27 on a 1080-wide screen, the grid would be 972 wide, rows 194 tall
                // and swatches 194 − 81 = 113. The swatch size stays positive only while 3·unit is
                // less than rowHeight.
                int gridViewWidth = panel.screenWidth - (panel.unit * 4);
                LinearLayout rowParent = new LinearLayout(panel.context);
                RelativeLayout.LayoutParams rowParentParam = new RelativeLayout.LayoutParams(gridViewWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rowParent.setLayoutParams(rowParentParam);
                // Together with the 4·unit width reduction, this leaves 2·unit of space on each
                // side.
                rowParent.setX(panel.unit * 2);
                rowParent.setY(panel.unit);
                rowParentParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                rowParent.setOrientation(LinearLayout.VERTICAL);
                rowParent.setBackgroundColor(Color.TRANSPARENT);
                scrollParent.addView(rowParent);
                int rowHeight = gridViewWidth / 5;
                int swatchSize = rowHeight - (panel.unit * 3);
                int count = 0;
                int numColumns = 5;
                int numRows = 7;
                for (int row = 0; row < numRows; ++row) {
                    LinearLayout rowLayout = new LinearLayout(panel.context);
                    LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(gridViewWidth, rowHeight);
                    rowLayout.setLayoutParams(rowParam);
                    rowParent.addView(rowLayout);
                    rowLayout.setBackgroundColor(Color.TRANSPARENT);

                    for (int col = 0; col < numColumns; ++col) {
                        RelativeLayout oldHolder = new RelativeLayout(panel.context);
                        // Five square cells of rowHeight fit the row because rowHeight is
                        // gridViewWidth / 5, rounded down.
                        RelativeLayout.LayoutParams paramOld = new RelativeLayout.LayoutParams(rowHeight, rowHeight);
                        oldHolder.setLayoutParams(paramOld);
                        oldHolder.setBackgroundColor(Color.TRANSPARENT);
                        RelativeLayout.LayoutParams paramColor = new RelativeLayout.LayoutParams(swatchSize, swatchSize);
                        ColorSwatchView colorView = new ColorSwatchView(panel.context, swatchSize, swatchSize, panel.themeColor, panel.theme);
                        paramColor.addRule(RelativeLayout.CENTER_IN_PARENT);
                        colorView.setLayoutParams(paramColor);
                        colorView.setBackgroundColor(Color.TRANSPARENT);
                        oldHolder.addView(colorView);
                        // The swatch colour is the entry at the running index, so cell (row, col)
                        // shows colors[row·5 + col].
                        HexFormat.setBorderBackground(colorView, panel.colors.get(count), "00000000", panel.unit);
                        rowLayout.addView(oldHolder);
                        // The listener gets the index value at this iteration, before the
                        // increment.
                        colorView.setOnClickListener(new ExecuteTaskListener(panel, count));
                        ++count;
                    }
                }

                // Width 1080 gives a 648×154 button placed 162 px from the left.
                int moreItemHeight = panel.screenWidth / 7;
                AppRowView moreItem = new AppRowView(panel.context, (panel.screenWidth * 60) / 100, moreItemHeight, panel.themeColor);
                LinearLayout.LayoutParams moreItemParam = new LinearLayout.LayoutParams((panel.screenWidth * 60) / 100, moreItemHeight);

                moreItemParam.setMargins(panel.unit / 2, panel.unit * 2, panel.unit / 2, panel.unit);

                moreItem.setLayoutParams(moreItemParam);
                moreItem.setX(((float) (panel.screenWidth * 15)) / 100f);
                moreItem.setBackgroundColor(Color.TRANSPARENT);
                TextView moreView = new TextView(panel.context);
                RelativeLayout.LayoutParams moreViewParam = new RelativeLayout.LayoutParams(-1, moreItemHeight);
                moreViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                moreView.setLayoutParams(moreViewParam);
                // Joins two resource strings with a space.
                moreView.setText(panel.context.getResources().getString(R.string.more) + " " + panel.context.getResources().getString(R.string.color));
                moreView.setGravity(Gravity.CENTER);
                moreView.setPadding(10, 10, 10, 10);
                HexFormat.styleText(moreView, 16, panel.textSize, panel.textColor, panel.typeface, Color.TRANSPARENT);
                moreItem.addView(moreView);
                moreView.setOnClickListener(new MoreColorsListener(panel));
                // Placed inside rowParent, so it scrolls with the swatch rows.
                rowParent.addView(moreItem);
                l.addView(scrollParent);
                // Shows the colour page under its tag, so back rebuilds the notification page.
                HexFormat.showView(panel.root, "NOTIFICATION_COLOR");
            }
        }
    }
}
