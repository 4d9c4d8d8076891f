/*
 * Builds a two-page pager for text settings and handles back presses for the panel that hosts it.
 * The inner adapter's constructor builds every view once and fills the shared pages list in order.
 * Page 0 shows a sample-text preview header above the view returned by createFontPicker. Page 1
 * shows the same preview above small, medium and large radio buttons. After that, the pager
 * callbacks only attach and detach those prebuilt layouts by position, and setTitle adds the
 * header once and afterwards only retitles it.
 */
package app.fontsettings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

import app.format.ColorText;
import app.geometry.DrawHelper;
import app.format.BackHandler;
import app.format.HexFormat;
import pager.ObservableAdapter;
import app.settings2.PanelBase;
import text.StringBuilders;

public final class PreviewPagerFragment extends PanelBase implements BackHandler {
    /**
     * Prebuilt page layouts in pager order: index 0 is the font picker page and index 1 the font
     * size page. instantiateItem looks pages up by this index.
     */
    public final ArrayList<RelativeLayout> pages = new ArrayList<>();

    @Override
    public final boolean handleNewIntent() {
        HexFormat.resetState();
        return false;
    }

    @Override
    public final boolean handleBack() {
        Launcher.instance.showInterstitialAd();
        Launcher.instance.handleBackStack();
        return true;
    }

    /**
     * The title of the header, once setTitle has added it.
     */
    public TextView titleView;

    /**
     * Shows the title in the page header: the first call adds the header (and backIcon), later
     * calls only change its text, so the header is not added again on every tab change.
     */
    public final void setTitle(String title) {
        if (titleView == null) {
            addHeader(title);
            // addHeader adds the header and then its divider to root; the header's second child
            // is the title.
            titleView = (TextView) ((ViewGroup) root.getChildAt(root.getChildCount() - 2)).getChildAt(1);
        } else {
            titleView.setText(title);
        }
    }

    public final class PreviewPagerAdapter extends ObservableAdapter {
        public PreviewPagerAdapter() {
            // Cleared first so that building a second adapter does not append pages after the old
            // ones; the adds below then fix each page's pager position.
            pages.clear();
            ArrayList<RelativeLayout> pages = PreviewPagerFragment.this.pages;
            FontPickerPage fontPickerPage = new FontPickerPage();
            // init() runs before the page's context and other fields are read below.
            fontPickerPage.init();
            RelativeLayout fontPickerLayout = new RelativeLayout(fontPickerPage.context);
            fontPickerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            fontPickerPage.container = new LinearLayout(fontPickerPage.context);
            fontPickerPage.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Color.parseColor throws IllegalArgumentException unless "#" plus headerColor forms a
            // valid color such as #RRGGBB, so headerColor must hold bare hex digits without a
            // leading #.
            fontPickerPage.container.setBackgroundColor(Color.parseColor(StringBuilders.of("#").append(fontPickerPage.headerColor).toString()));
            fontPickerPage.container.setOrientation(LinearLayout.VERTICAL);
            HexFormat.setupRoot(fontPickerPage.container);

            fontPickerLayout.addView(fontPickerPage.container);

            RelativeLayout headerLayout = new RelativeLayout(fontPickerPage.context);
            // Header height is 15% of the screen height in integer math, for example 1920 * 15 /
            // 100 = 288 pixels.
            headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (fontPickerPage.screenHeight * 15) / 100));
            headerLayout.setBackgroundColor(Color.TRANSPARENT);

            LinearLayout innerLayout = new LinearLayout(fontPickerPage.context);
            innerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            headerLayout.addView(innerLayout);
            headerLayout.setPadding(fontPickerPage.unit, fontPickerPage.unit, fontPickerPage.unit, fontPickerPage.unit);

            innerLayout.setOrientation(LinearLayout.VERTICAL);

            fontPickerPage.previewText = new TextView(fontPickerPage.context);
            fontPickerPage.previewText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            innerLayout.addView(fontPickerPage.previewText);
            fontPickerPage.previewText.setPadding(fontPickerPage.unit * 2, fontPickerPage.unit * 3, fontPickerPage.unit * 2, fontPickerPage.unit * 2);
            DrawHelper.setTextFromRes(fontPickerPage.context, R.string.sample_text, fontPickerPage.previewText);

            // Adds 10dp of extra spacing converted to pixels for the current density (20 px at
            // density 2.0) and scales line height by 0.8.
            fontPickerPage.previewText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, fontPickerPage.context.getResources().getDisplayMetrics()), 0.8f);
            fontPickerPage.previewText.setGravity(Gravity.CENTER);
            HexFormat.styleText(
                    fontPickerPage.previewText,
                    22,
                    fontPickerPage.textSize,
                    fontPickerPage.textColor,
                    fontPickerPage.typeface,
                    0
            );
            // No line limit, so the whole sample text wraps instead of being cut off.
            fontPickerPage.previewText.setMaxLines(Integer.MAX_VALUE);

            RelativeLayout separatorLayout = new RelativeLayout(fontPickerPage.context);
            // The separator spans the full screen width and is unit / 6 pixels tall with integer
            // division, so a unit of 12 gives 2 px and any unit below 6 gives a 0 px line.
            RelativeLayout.LayoutParams separatorParams = new RelativeLayout.LayoutParams(fontPickerPage.screenWidth, (fontPickerPage.unit) / 6);
            separatorLayout.setLayoutParams(separatorParams);
            separatorParams.setMargins(0, fontPickerPage.unit * 3, 0, 0);
            separatorLayout.setBackgroundColor(Color.parseColor("#" + fontPickerPage.backgroundColor));
            headerLayout.addView(separatorLayout);

            // The rule goes into the params object already set on the separator, which the view
            // holds by reference, so it still pins the line to the header's bottom edge.
            separatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The header is added first, so the vertical container shows it above the picker view
            // appended next.
            fontPickerPage.container.addView(headerLayout);

            fontPickerPage.container.addView(fontPickerPage.createFontPicker());
            pages.add(fontPickerLayout);


            // Same list as the field; this page becomes position 1.
            ArrayList<RelativeLayout> pages2 = PreviewPagerFragment.this.pages;
            FontSizePage fontSizePage = new FontSizePage();
            fontSizePage.init();
            RelativeLayout fontSizeLayout = new RelativeLayout(fontSizePage.context);
            fontSizeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            LinearLayout fontSizeContainer = new LinearLayout(fontSizePage.context);
            fontSizeContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            fontSizeContainer.setOrientation(LinearLayout.VERTICAL);
            fontSizeContainer.setBackgroundColor(Color.parseColor("#" + fontSizePage.headerColor));
            // Setting a click listener makes the container clickable, so taps on its empty areas
            // are taken by this page rather than passing through it.
            fontSizeContainer.setOnClickListener(new HexFormat.NoOpClickListener());
            fontSizeLayout.addView(fontSizeContainer);

            RelativeLayout headerLayout2 = new RelativeLayout(fontSizePage.context);
            headerLayout2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (fontSizePage.screenHeight * 15) / 100));
            headerLayout2.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout innerLayout2 = new LinearLayout(fontSizePage.context);
            innerLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            headerLayout2.addView(innerLayout2);

            headerLayout2.setPadding(fontSizePage.unit, fontSizePage.unit, fontSizePage.unit, fontSizePage.unit);

            innerLayout2.setOrientation(LinearLayout.VERTICAL);
            fontSizePage.previewView = new TextView(fontSizePage.context);
            fontSizePage.previewView.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            innerLayout2.addView(fontSizePage.previewView);

            fontSizePage.previewView.setPadding(fontSizePage.unit * 2, fontSizePage.unit * 3, fontSizePage.unit * 2, fontSizePage.unit * 2);
            DrawHelper.setTextFromRes(fontSizePage.context, R.string.sample_text, fontSizePage.previewView);

            fontSizePage.previewView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, fontSizePage.context.getResources().getDisplayMetrics()), 0.8f);
            fontSizePage.previewView.setGravity(Gravity.CENTER);
            HexFormat.styleText(
                    fontSizePage.previewView,
                    22,
                    fontSizePage.textSize,
                    fontSizePage.textColor,
                    fontSizePage.typeface,
                    0
            );
            fontSizePage.previewView.setMaxLines(Integer.MAX_VALUE);

            RelativeLayout separatorLayout2 = new RelativeLayout(fontSizePage.context);
            RelativeLayout.LayoutParams separatorParams2 = new RelativeLayout.LayoutParams(fontSizePage.screenWidth, (fontSizePage.unit) / 6);
            separatorLayout2.setLayoutParams(separatorParams2);
            separatorParams2.setMargins(0, fontSizePage.unit * 3, 0, 0);
            separatorLayout2.setBackgroundColor(Color.parseColor("#" + fontSizePage.backgroundColor));
            headerLayout2.addView(separatorLayout2);

            separatorParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Inserted at index 0 of the still-empty container, and the content is later inserted
            // at index 1, so the header stays above the size choices.
            fontSizeContainer.addView(headerLayout2, 0);
            RelativeLayout contentLayout2 = new RelativeLayout(fontSizePage.context);
            RelativeLayout.LayoutParams contentParams2 = new RelativeLayout.LayoutParams(fontSizePage.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            contentLayout2.setBackgroundColor(Color.TRANSPARENT);
            contentLayout2.setLayoutParams(contentParams2);
            // The scroll view lets the radio list scroll when it is taller than the space under
            // the header.
            ScrollView scrollView = new ScrollView(fontSizePage.context);
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(fontSizePage.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            contentLayout2.addView(scrollView);

            RelativeLayout contentInnerLayout2 = new RelativeLayout(fontSizePage.context);
            contentInnerLayout2.setLayoutParams(new RelativeLayout.LayoutParams(fontSizePage.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            contentInnerLayout2.setBackgroundColor(Color.TRANSPARENT);
            scrollView.addView(contentInnerLayout2);

            RadioGroup radioGroup = new RadioGroup(fontSizePage.context);
            radioGroup.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // setX places the group three units from the left edge of its parent.
            radioGroup.setX(fontSizePage.unit * 3);
            contentInnerLayout2.addView(radioGroup);

            AppCompatRadioButton smallRadio = new AppCompatRadioButton(fontSizePage.context);
            smallRadio.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            smallRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + fontSizePage.textColor)));
            smallRadio.setChecked(false);
            smallRadio.setText(fontSizePage.context.getResources().getString(R.string.small));
            smallRadio.setPadding(fontSizePage.unit, 0, 0, 0);
            HexFormat.styleText(
                    smallRadio,
                    12,
                    0,
                    fontSizePage.textColor,
                    fontSizePage.typeface,
                    0
            );
            radioGroup.addView(smallRadio);

            AppCompatRadioButton mediumRadio = new AppCompatRadioButton(fontSizePage.context);
            RadioGroup.LayoutParams mediumParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // The top margin is 50 raw pixels, not scaled by density, and separates this button
            // from the one above.
            mediumParams.setMargins(0, 50, 0, 0);
            mediumRadio.setLayoutParams(mediumParams);
            mediumRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + fontSizePage.textColor)));
            mediumRadio.setChecked(false);
            mediumRadio.setText(fontSizePage.context.getResources().getString(R.string.medium));
            mediumRadio.setPadding(fontSizePage.unit, 0, 0, 0);
            HexFormat.styleText(
                    mediumRadio,
                    14,
                    0,
                    fontSizePage.textColor,
                    fontSizePage.typeface,
                    0
            );
            radioGroup.addView(mediumRadio);

            AppCompatRadioButton largeRadio = new AppCompatRadioButton(fontSizePage.context);
            RadioGroup.LayoutParams largeParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            largeParams.setMargins(0, 50, 0, 0);
            largeRadio.setLayoutParams(largeParams);
            largeRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + fontSizePage.textColor)));
            largeRadio.setChecked(false);
            largeRadio.setText(fontSizePage.context.getResources().getString(R.string.large));
            largeRadio.setPadding(fontSizePage.unit, 0, 0, 0);
            HexFormat.styleText(
                    largeRadio,
                    16,
                    0,
                    fontSizePage.textColor,
                    fontSizePage.typeface,
                    0
            );
            radioGroup.addView(largeRadio);

            // text size 0 is small, 2 is medium, anything else is large
            if (fontSizePage.textSize == 0) {
                smallRadio.setChecked(true);
            } else if (fontSizePage.textSize == 2) {
                mediumRadio.setChecked(true);
            } else {
                largeRadio.setChecked(true);
            }

            // Listeners are attached only after the initial check, so restoring the saved size
            // does not fire them. Each listener gets the page plus the other two buttons of the
            // group.
            smallRadio.setOnCheckedChangeListener(new SmallFontSizeListener(fontSizePage, largeRadio, mediumRadio));
            mediumRadio.setOnCheckedChangeListener(new MediumFontSizeListener(fontSizePage, smallRadio, largeRadio));
            largeRadio.setOnCheckedChangeListener(new LargeFontSizeListener(fontSizePage, smallRadio, mediumRadio));

            // The disabled state takes its tint from themeColor and the enabled state from
            // textColor. Both are read as hex digits after '#'.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_enabled}
                    },
                    new int[]{
                            ColorText.parseColor(StringBuilders.of("#"), fontSizePage.themeColor),
                            ColorText.parseColor(StringBuilders.of("#"), fontSizePage.textColor)
                    }
            );

            // Set after the setButtonTintList calls above, so these are the last tints applied to
            // each button.
            largeRadio.setSupportButtonTintList(colorStateList);
            smallRadio.setSupportButtonTintList(colorStateList);
            mediumRadio.setSupportButtonTintList(colorStateList);

            // Page 1's scrollable content sits at index 1, under the header.
            fontSizeContainer.addView(contentLayout2, 1);
            pages2.add(fontSizeLayout);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // ArrayList.get throws IndexOutOfBoundsException for any position other than 0 or 1.
            // The same layout object is reused each time, so destroyItem must have removed it
            // first, since Android refuses to add a view that already has a parent.
            RelativeLayout layout = pages.get(position);
            container.addView(layout);
            return layout;
        }

        @Override
        public final void destroyItem(ViewGroup container, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the page layout itself
            // as the key object.
            return view == object;
        }

        @Override
        public final void startUpdate() {
        }

        @Override
        public final void finishUpdate() {
        }
    }
}
