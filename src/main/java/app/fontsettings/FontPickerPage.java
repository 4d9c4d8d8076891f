/*
 * Builds a scrollable three-by-three grid of font choices from a fixed list of font asset paths.
 * Each cell shows a numbered label drawn in its own font and a check mark that is visible only for
 * the theme's current font. Tapping a cell sets the launcher typeface from that path, re-applies
 * it to the launcher's views, and restyles previewText. It then swaps a rebuilt picker into
 * container, so the check mark moves to the new choice. container and previewText must be assigned
 * before any tap, because the click handler reads both.
 */
package app.fontsettings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.List;

import app.geometry.GeometryHelper;
import app.color.ColorUtils;
import app.format.HexFormat;
import app.settings2.AppRowView;
import app.settings2.PanelBase;

/**
 * Font type settings page.
 */
public final class FontPickerPage extends PanelBase {
    //declare global variable
    public LinearLayout container;
    /**
     * Restyled at text size 22 with the new typeface after each tap; container's child at index 1
     * is the slot a rebuilt picker is put into.
     */
    public TextView previewText;

    /**
     * Show fonts layout
     */
    public final RelativeLayout createFontPicker() {

        //get list of font styles
        final List fontList = new ArrayList();

        // List order sets the label numbers (the path at index i is labelled i + 1), and each path
        // is compared by exact string equality with theme.getFontName() to decide the check mark.
        fontList.add("fonts/Alata-Regular.ttf");
        fontList.add("fonts/digital.ttf");
        fontList.add("fonts/AccordAlternate.ttf");
        fontList.add("fonts/Mithella-Regular.otf");
        fontList.add("fonts/MohrRoundedAlt-Regular.ttf");
        fontList.add("fonts/OpenSans-Regular.ttf");
        fontList.add("fonts/OrionRoman.ttf");
        fontList.add("fonts/Roboto-Regular.ttf");
        fontList.add("fonts/SamsungOne.ttf");

        // The grid sits in a ScrollView inside this root, so rows taller than the screen can
        // scroll.
        final RelativeLayout relativeLayout = new RelativeLayout(context);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setBackgroundColor(0);
        relativeLayout.setLayoutParams(layoutParams);

        final ScrollView scrollView = new ScrollView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        scrollView.setLayoutParams(params);

        relativeLayout.addView(scrollView);

        final LinearLayout linearLayout = new LinearLayout(context);
        android.widget.LinearLayout.LayoutParams params2 = new android.widget.LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        linearLayout.setLayoutParams(params2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        scrollView.addView(linearLayout);


        // Worked sizes for screenWidth 1080 and unit 10: iconSize 108, each row item 270 + 20 =
        // 290 wide and 180 tall, and each cell (1080 / 3) - 5 = 355 wide.
        int iconSize = screenWidth / 10;
        int itemDoubleWidth = (screenWidth / 4) + (unit * 2);
        int itemHeight = (screenWidth / 6);
        // Not reset per row, so the cell in row h, column k shows the font at index 3h + k.
        int currentIndex = 0;


        // Three rows of three cells give nine slots, one for each of the nine paths; each row is 4
        // units narrower than the screen and shifted 2 units right, leaving equal side gaps.
        for (int h = 0; h < 3; h++) {
            LinearLayout linearLayout1 = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(screenWidth - (unit * 4),
                    GeometryHelper.scaleUpInt(unit, 2, 3, screenWidth / 5));

            linearLayout1.setLayoutParams(layoutParams4);
            linearLayout1.setBackgroundColor(0);
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(linearLayout1);

            linearLayout1.setX((float) (unit * 2));

            for (int k = 0; k < 3; k++) {

                // Once the paths run out, the remaining slots stay empty: the index still advances
                // but no view is added.
                if (currentIndex >= fontList.size()) {
                    currentIndex++;

                } else {
                    RelativeLayout relativeLayout1 = new RelativeLayout(context);
                    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams((screenWidth / 3) - (unit / 2), itemHeight);


                    relativeLayout1.setLayoutParams(params3);
                    linearLayout1.addView(relativeLayout1);
                    relativeLayout1.setBackgroundColor(0);

                    AppRowView appRowView = new AppRowView(context, itemDoubleWidth, itemHeight, themeColor);
                    RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(itemDoubleWidth, itemHeight);
                    appRowView.setLayoutParams(layoutParams5);
                    appRowView.setBackgroundColor(0);
                    relativeLayout1.addView(appRowView);

                    appRowView.setY((float) 0);


                    // The font file is loaded from assets every time the grid is built, including
                    // each rebuild after a tap.
                    Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(),
                            (String) fontList.get(currentIndex));
                    TextView textViewText = new TextView(context);
                    RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(itemDoubleWidth,
                            itemHeight / 2);
                    params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    textViewText.setLayoutParams(params4);
                    textViewText.setY((float) unit);


                    // Labels count from 1, so the path at index 0 shows the font string followed
                    // by " 1".
                    textViewText.setText(context.getResources().getString(R.string.font) + " " + (currentIndex + 1));
                    textViewText.setGravity(Gravity.CENTER);
                    appRowView.addView(textViewText);
                    HexFormat.styleText(textViewText, 15, Launcher.instance.getFontSize(), textColor, createFromAsset, Typeface.NORMAL);


                    ImageView imageView = new ImageView(context);
                    RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(iconSize / 2, iconSize / 2);
                    layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The check icon is half the icon size and is pushed down by one full
                    // iconSize, which places it below the label.
                    layoutParams6.setMargins(0, iconSize, 0, 0);
                    imageView.setLayoutParams(layoutParams6);
                    imageView.setImageResource(R.drawable.right_check);
                    imageView.setColorFilter(Color.parseColor("#" + secondaryTextColor));


                    if (( ((String) fontList.get(currentIndex))).equals(theme.getFontName())) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.INVISIBLE);

                    }
                    appRowView.addView(imageView);

                    // A per-cell final copy is needed because the listener cannot capture the
                    // changing loop counter; each cell keeps its own index.
                    final int index = currentIndex;

                    appRowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            String fontPath = (String) (fontList).get(index);
                            // The typeface is set from the file first and then read back, so the
                            // preview is styled with the newly chosen font.
                            Launcher.instance.setTypefaceFromFile(fontPath);

                            Typeface typeface = Launcher.instance.getTypeface();
                            int fontSize = Launcher.instance.getFontSize();
                            Launcher.instance.applyTypefaceToViews();

                            // Apply to preview text
                            HexFormat.styleText(previewText, 22, fontSize, textColor, typeface, Typeface.NORMAL);
                            previewText.setMaxLines(Integer.MAX_VALUE);

                            // The rebuilt picker recomputes every check mark against the theme's
                            // font name and goes back into index 1, keeping the container's child
                            // order.
                            if (container.getChildAt(0) != null) {
                                container.removeViewAt(1);
                                container.addView(createFontPicker(), 1);

                            }

                        }
                    });

                    currentIndex++;


                }
            }
        }

        return relativeLayout;

    }


}
