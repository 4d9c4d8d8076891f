/*
 * Builds a settings panel for choosing a page-transition effect, with a two-page preview pager at
 * the top and a three-by-three grid of effect tiles below it. createContentView lays out the views
 * and calls createEffectItem nine times. Each call stores that tile's icon and label in fields and
 * attaches an EffectClickListener carrying the tile number. A tap saves that number, sets
 * pendingChange, swaps in a fresh preview adapter and starts a timer that flips the static pager
 * through mainHandler. highlightSelected recolours the tiles and relies on all nine having been
 * built; back presses, new intents and the header back icon share the pendingChange check that
 * decides between scrolling the launcher to selectedEffect and leaving normally.
 */
package app.melsanex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

import app.format.BackHandler;
import app.format.HexFormat;
import pager.ObservableAdapter;
import app.settings2.PanelBase;
import app.theme.ColorSwatchView;

public final class PagerAnimationPanel extends PanelBase implements BackHandler
{

    /**
     * Consumes the back press only when an effect was tapped and not yet handled: it clears the
     * flag, calls HexFormat.reset and scrolls the launcher to selectedEffect, then returns true.
     * With nothing pending it still calls HexFormat.reset but returns false, so the caller goes on
     * with its own back handling.
     */
    @Override
    public final boolean handleBack() {
        if (pendingChange) {
            pendingChange = false;
            HexFormat.reset();
            Launcher.instance.scrollToPage(selectedEffect);
            return true;
        }
        HexFormat.reset();
        return false;
    }
    /**
     * Unlike handleBack this always reports the event as handled. With no pending change it hands
     * over to the launcher's back stack instead of returning false, and it calls HexFormat.reset
     * only in the pending branch.
     */
    @Override
    public final boolean handleNewIntent() {
        if (pendingChange) {
            pendingChange = false;
            HexFormat.reset();
            Launcher.instance.scrollToPage(selectedEffect);
        } else {
            Launcher.instance.handleBackStack();
        }
        return true;
    }

    /**
     * Static so that EffectClickListener, PagerFlipper and PagerFlipTask can reach the preview
     * pager without a panel reference; each createContentView call overwrites it, so it holds the
     * pager of the most recently built panel.
     */
    public static PagingViewPager pager;
    /**
     * Replaced with a new two-page adapter on every tile tap, which also resets the preview to its
     * first page.
     */
    public EffectPagerAdapter adapter;
    /**
     * Tile number, 1 to 9, of the last tapped effect; it is also the value passed to scrollToPage
     * when the panel is left with a pending change.
     */
    public int selectedEffect;
    /**
     * Set by a tile tap and cleared by whichever of handleBack, handleNewIntent or the header back
     * icon handles it first; only that first handler scrolls the launcher.
     */
    public boolean pendingChange = false;
    /**
     * Assigned by createEffectItem, one pair per tile number. They stay null until
     * createContentView has built all nine tiles, and highlightSelected dereferences every one of
     * them.
     */
    public ImageView zoomIcon, clockIcon, cubeIcon, popIcon, noneIcon, gateIcon, depthIcon, verticalFlipIcon, horizontalFlipIcon;
    public TextView zoomLabel, clockLabel, cubeLabel, popLabel, noneLabel, gateLabel, depthLabel, verticalFlipLabel, horizontalFlipLabel;

    /**
     * Builds one tile of colWidth by rowHeight at horizontal offset offsetX: an upper pattern area
     * holding a centred ColorSwatchView and an icon, and a label below it. number picks which icon
     * and label fields get assigned and which string is shown. A number outside 1 to 9 yields a
     * tile with only the swatch, and its click still sends that number to EffectClickListener.
     */
    public final RelativeLayout createEffectItem(Context context, int colWidth, int rowHeight, int offsetX, int unit, int number) {
        RelativeLayout page = new RelativeLayout(context);
        page.setLayoutParams(new RelativeLayout.LayoutParams(colWidth, rowHeight));
        page.setBackgroundColor(Color.BLACK);
        page.setX(offsetX);
        page.setY(0);

        // Label height is a third plus a tenth of the tile height, each rounded down separately;
        // for rowHeight 300 that is 100 + 30 = 130, leaving 170 for the pattern area above.
        int labelH = rowHeight / 3;
        labelH += rowHeight / 10;

        RelativeLayout pattern = new RelativeLayout(context);
        pattern.setLayoutParams(new RelativeLayout.LayoutParams(colWidth, rowHeight - labelH));
        pattern.setBackgroundColor(Color.TRANSPARENT);
        page.addView(pattern);

        // The swatch is square and half a unit smaller than the pattern area; with a pattern
        // height of 170 and unit 40 it is 170 - 20 = 150 pixels on each side.
        int miniSize = rowHeight - labelH - (unit / 2);
        View miniPreview = new ColorSwatchView(context, miniSize, miniSize, themeColor, theme);

        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(miniSize, miniSize);
        miniPreview.setLayoutParams(previewParams);

        miniPreview.setBackgroundColor(Color.TRANSPARENT);
        // The rule is added after setLayoutParams but still applies, because previewParams is the
        // same object the view now holds and RelativeLayout reads its rules at layout time.
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pattern.addView(miniPreview);

        // 1 zoom
        if (number == 1) {
            zoomIcon = new ImageView(context);
            // The icon box is a third of the column wide and half of it tall, centred in the
            // pattern area; for colWidth 360 that is 120 by 180.
            RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(colWidth/3, colWidth / 2);
            ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(ivp);
            // Half a unit of padding on every side shrinks the drawn icon inside its box; with
            // unit 40 each side loses 20 pixels.
            zoomIcon.setPadding(unit / 2, unit / 2, unit / 2, unit / 2);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageResource(R.drawable.ic_icon_pack);
            zoomIcon.setColorFilter(Color.LTGRAY);
            pattern.addView(zoomIcon);
            // The label is a sibling of the pattern area inside the page, not a child of it, so
            // its position comes only from setY below.
            zoomLabel = new TextView(context);
            RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(colWidth, labelH);
            zoomLabel.setLayoutParams(tvp);
            zoomLabel.setTextColor(Color.LTGRAY);
            // Top padding is four half-units and pushes the text down inside its box. unit / 2 is
            // divided first, so unit 40 and unit 41 both give 20 * 4 = 80 pixels.
            zoomLabel.setPadding(unit / 2, unit / 2 * 4, unit / 2, unit / 2);
            zoomLabel.setGravity(Gravity.CENTER);
            // The label's top sits at labelH rather than at the bottom of the pattern area; with
            // rowHeight 300 and labelH 130 the label spans 130 to 260.
            zoomLabel.setY(labelH);
            // Whatever colour these calls leave is overwritten once all tiles exist, because
            // createContentView calls highlightSelected right after building them.
            HexFormat.styleText(zoomLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            page.addView(zoomLabel);
            zoomLabel.setText(context.getResources().getString(R.string.zoom_effect));
        }
        else if (number == 2) {
            gateIcon = new ImageView(context);
            RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(colWidth/3, colWidth / 2);
            ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(ivp);
            gateIcon.setPadding(unit / 2, unit / 2, unit / 2, unit / 2);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageResource(R.drawable.ic_icon_pack);
            gateIcon.setColorFilter(Color.LTGRAY);
            pattern.addView(gateIcon);
            gateLabel = new TextView(context);
            RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(colWidth, labelH);
            gateLabel.setLayoutParams(tvp);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(unit / 2, unit / 2 * 4, unit / 2, unit / 2);
            gateLabel.setGravity(Gravity.CENTER);
            gateLabel.setY(labelH);
            HexFormat.styleText(gateLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            page.addView(gateLabel);
            gateLabel.setText(context.getResources().getString(R.string.gate_effect));
        }
        else if (number == 3) {
            depthIcon = new ImageView(context);
            RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(colWidth/3, colWidth / 2);
            ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(ivp);
            depthIcon.setPadding(unit / 2, unit / 2, unit / 2, unit / 2);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageResource(R.drawable.ic_icon_pack);
            depthIcon.setColorFilter(Color.LTGRAY);
            pattern.addView(depthIcon);
            depthLabel = new TextView(context);
            RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(colWidth, labelH);
            depthLabel.setLayoutParams(tvp);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(unit / 2, unit / 2 * 4, unit / 2, unit / 2);
            depthLabel.setGravity(Gravity.CENTER);
            depthLabel.setY(labelH);
            HexFormat.styleText(depthLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            page.addView(depthLabel);
            depthLabel.setText(context.getResources().getString(R.string.depth_effect));
        }
        else if (number == 4) {
            popIcon = new ImageView(context);
            RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(colWidth/3, colWidth / 2);
            ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(ivp);
            popIcon.setPadding(unit / 2, unit / 2, unit / 2, unit / 2);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageResource(R.drawable.ic_icon_pack);
            popIcon.setColorFilter(Color.LTGRAY);
            pattern.addView(popIcon);
            popLabel = new TextView(context);
            RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(colWidth, labelH);
            popLabel.setLayoutParams(tvp);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(unit / 2, unit / 2 * 4, unit / 2, unit / 2);
            popLabel.setGravity(Gravity.CENTER);
            popLabel.setY(labelH);
            HexFormat.styleText(popLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            page.addView(popLabel);
            popLabel.setText(context.getResources().getString(R.string.pop_effect));
        }
        else if (number == 5) {
            verticalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(colWidth/3, colWidth / 2);
            ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(ivp);
            verticalFlipIcon.setPadding(unit / 2, unit / 2, unit / 2, unit / 2);
            verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            verticalFlipIcon.setColorFilter(Color.LTGRAY);
            pattern.addView(verticalFlipIcon);
            verticalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(colWidth, labelH);
            verticalFlipLabel.setLayoutParams(tvp);
            // In this branch and the ones after it, setY comes before the colour and padding
            // calls; the order does not change the result.
            verticalFlipLabel.setY(labelH);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(unit / 2, unit / 2 * 4, unit / 2, unit / 2);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            HexFormat.styleText(verticalFlipLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            page.addView(verticalFlipLabel);
            verticalFlipLabel.setText(context.getResources().getString(R.string.vertical_flip_effect));
        }
        else if (number == 6) {
            horizontalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(colWidth/3, colWidth / 2);
            ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(ivp);
            horizontalFlipIcon.setPadding(unit / 2, unit / 2, unit / 2, unit / 2);
            horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);
            pattern.addView(horizontalFlipIcon);
            horizontalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(colWidth, labelH);
            horizontalFlipLabel.setLayoutParams(tvp);
            horizontalFlipLabel.setY(labelH);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(unit / 2, unit / 2 * 4, unit / 2, unit / 2);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            HexFormat.styleText(horizontalFlipLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            page.addView(horizontalFlipLabel);
            horizontalFlipLabel.setText(context.getResources().getString(R.string.horizontal_flip_effect));
        }
        else if (number == 7) {
            clockIcon = new ImageView(context);
            RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(colWidth/3, colWidth / 2);
            ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockIcon.setLayoutParams(ivp);
            clockIcon.setPadding(unit / 2, unit / 2, unit / 2, unit / 2);
            clockIcon.setBackgroundColor(Color.TRANSPARENT);
            clockIcon.setImageResource(R.drawable.ic_icon_pack);
            clockIcon.setColorFilter(Color.LTGRAY);
            pattern.addView(clockIcon);
            clockLabel = new TextView(context);
            RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(colWidth, labelH);
            clockLabel.setLayoutParams(tvp);
            clockLabel.setY(labelH);
            clockLabel.setTextColor(Color.LTGRAY);
            clockLabel.setPadding(unit / 2, unit / 2 * 4, unit / 2, unit / 2);
            clockLabel.setGravity(Gravity.CENTER);
            HexFormat.styleText(clockLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            page.addView(clockLabel);
            clockLabel.setText(context.getResources().getString(R.string.clock_effect));
        }
        else if (number == 8) {
            cubeIcon = new ImageView(context);
            RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(colWidth/3, colWidth / 2);
            ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(ivp);
            cubeIcon.setPadding(unit / 2, unit / 2, unit / 2, unit / 2);
            cubeIcon.setBackgroundColor(Color.TRANSPARENT);
            cubeIcon.setImageResource(R.drawable.ic_icon_pack);
            cubeIcon.setColorFilter(Color.LTGRAY);
            pattern.addView(cubeIcon);
            cubeLabel = new TextView(context);
            RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(colWidth, labelH);
            cubeLabel.setLayoutParams(tvp);
            cubeLabel.setY(labelH);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(unit / 2, unit / 2 * 4, unit / 2, unit / 2);
            cubeLabel.setGravity(Gravity.CENTER);
            HexFormat.styleText(cubeLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            page.addView(cubeLabel);
            cubeLabel.setText(context.getResources().getString(R.string.cube_effect));
        }
        else if (number == 9) {
            noneIcon = new ImageView(context);
            RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(colWidth/3, colWidth / 2);
            ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(ivp);
            noneIcon.setPadding(unit / 2, unit / 2, unit / 2, unit / 2);
            noneIcon.setBackgroundColor(Color.TRANSPARENT);
            noneIcon.setImageResource(R.drawable.ic_icon_pack);
            noneIcon.setColorFilter(Color.LTGRAY);
            pattern.addView(noneIcon);
            noneLabel = new TextView(context);
            RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(colWidth, labelH);
            noneLabel.setLayoutParams(tvp);
            noneLabel.setY(labelH);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(unit / 2, unit / 2 * 4, unit / 2, unit / 2);
            noneLabel.setGravity(Gravity.CENTER);
            HexFormat.styleText(noneLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            page.addView(noneLabel);
            // Tile 9 shows the generic none string rather than an effect-specific one.
            noneLabel.setText(context.getResources().getString(R.string.none));
        }

        // The listener keeps this panel and the tile number, so a tap writes back into this
        // instance's fields and uses the static pager.
        page.setOnClickListener(new EffectClickListener(this, number));
        return page;
    }
    /**
     * Counts timer ticks for the current preview run; each tile tap resets it to 0 and
     * PagerFlipTask reads it to stop after two ticks.
     */
    public static int flipCount = 0;

    /**
     * This has to run before any tap or highlightSelected call. It calls super.init, sets the dim
     * colour, creates the static pager and its adapter, builds all nine tiles in three rows,
     * highlights the saved effect and wires the header back icon.
     */
    public final View createContentView () {
        super.init();
        // Dim colour for unselected tiles. It is later parsed with a leading '#', so it must stay
        // six or eight hex digits.
        secondaryTextColor = "787878";
        // Row width is two thirds of the screen plus one and a half units plus a third of a unit,
        // each step with integer division; for screenWidth 1080 and unit 60 that is 720 + 90 + 20
        // = 830.
        int screenW = screenWidth * 2 / 3;
        int rowWidth = unit * 3 / 2 + screenW;
        rowWidth += unit / 3;
        // The panel takes 55 percent of the screen height and the tile area 40 percent; with a
        // height of 2000 pixels that is 1100 and 800.
        int panelHeight = screenHeight * 55 / 100;
        int rowHeight = screenHeight * 40 / 100;
        // The three tiles of a row share the full screen width; for 1080 each is 360 wide, placed
        // at x 0, 360 and 720.
        int cellW = screenWidth / 3;
        // Records this panel as the launcher's active screen before any views are attached.
        Launcher.instance.activeScreen = this;
        RelativeLayout pagerA = new RelativeLayout(context);
        // The wrapper is 110 percent of the row width wide and is centred horizontally, so the
        // pager stays centred within it.
        RelativeLayout.LayoutParams pap = new RelativeLayout.LayoutParams (rowWidth * 110 / 100, panelHeight);
        pagerA.setLayoutParams(pap);
        pap.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pagerA.setBackgroundColor(Color.TRANSPARENT);
        root.addView(pagerA);

        RelativeLayout task = new RelativeLayout(context);
        RelativeLayout.LayoutParams topTaskP = new RelativeLayout.LayoutParams (rowWidth * 110 / 100, panelHeight);
        task.setLayoutParams(topTaskP);
        task.setBackgroundColor(Color.TRANSPARENT);
        topTaskP.addRule(RelativeLayout.CENTER_IN_PARENT);
        // this.rowHeight is the field inherited from PanelBase, not the local rowHeight declared
        // above, which shadows it only for unqualified uses.
        task.setY(this.rowHeight);
        pagerA.addView(task);

        pager = new PagingViewPager (context);
        RelativeLayout.LayoutParams tlp2 = new RelativeLayout.LayoutParams(rowWidth, panelHeight);
        pager.setLayoutParams(tlp2);
        tlp2.addRule(RelativeLayout.CENTER_IN_PARENT);
        // This offset is also a quarter of the inherited rowHeight, not of the local one.
        pager.setY (this.rowHeight / 4.0F);
        pager.setId (View.generateViewId ());
        // PagingViewPager's own setting, given a factor of 6.0 here.
        pager.setScrollDurationFactor (6.0);
        task.addView (pager);

        // First adapter of the panel; every tile tap swaps in a new one through
        // EffectClickListener.
        adapter = new EffectPagerAdapter ();
        pager.setAdapter (adapter);

        // Like the wrappers above, this divider is 110 percent of the row width (rowWidth * 110
        // / 100), e.g. 808 gives 888.
        View centralDivider = new MarkView(context, rowWidth * 110 / 100);
        RelativeLayout.LayoutParams centralDividerP = new RelativeLayout.LayoutParams(rowWidth * 110 / 100, panelHeight);
        centralDivider.setLayoutParams(centralDividerP);
        centralDividerP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centralDivider.setBackgroundColor(Color.TRANSPARENT);
        // The divider is placed 110 percent of the inherited row height down inside the same
        // wrapper as the pager.
        centralDivider.setY(this.rowHeight * 110 / 100.0F);
        pagerA.addView(centralDivider);

        RelativeLayout preview = new RelativeLayout(context);
        // The tile area is as wide as the root and as tall as the local rowHeight, 40 percent of
        // the screen height, and is pinned to the bottom.
        RelativeLayout.LayoutParams previewP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight);
        preview.setLayoutParams(previewP);
        previewP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        preview.setBackgroundColor(Color.parseColor("#" + headerColor));
        preview.setBackgroundColor (Color.TRANSPARENT);

        preview.setGravity(Gravity.CENTER);
        root.addView(preview);

        // Each of the three rows is a third of the tile area. The first keeps the default top
        // position, the second is centred vertically and the third is aligned to the bottom, so
        // for 800 the rows are 266 tall and start at 0, 267 and 534.
        RelativeLayout completeTaskA = new RelativeLayout(context);
        completeTaskA.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, rowHeight / 3));
        preview.addView(completeTaskA);

        RelativeLayout completeTaskB = new RelativeLayout(context);
        RelativeLayout.LayoutParams com = new RelativeLayout.LayoutParams(screenWidth, rowHeight / 3);
        completeTaskB.setLayoutParams(com);
        preview.addView(completeTaskB);
        completeTaskB.setBackgroundColor (Color.TRANSPARENT);
        com.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout completeTaskC = new RelativeLayout(context);
        RelativeLayout.LayoutParams complete = new RelativeLayout.LayoutParams(screenWidth, rowHeight / 3);
        completeTaskC.setLayoutParams(complete);
        preview.addView(completeTaskC);
        completeTaskC.setBackgroundColor (Color.TRANSPARENT);
        complete.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Tile numbers run 1 to 9 left to right and top to bottom. The number is what gets saved
        // and highlighted, so reordering these calls changes which effect a grid position selects.
        completeTaskA.addView (createEffectItem (context, cellW, rowHeight / 3, 0, unit, 1));
        completeTaskA.addView (createEffectItem (context, cellW, rowHeight / 3, cellW, unit, 2));
        completeTaskA.addView (createEffectItem (context, cellW, rowHeight / 3, cellW * 2, unit, 3));

        completeTaskB.addView (createEffectItem (context, cellW, rowHeight / 3, 0, unit, 4));
        completeTaskB.addView (createEffectItem (context, cellW, rowHeight / 3, cellW, unit, 5));
        completeTaskB.addView (createEffectItem (context, cellW, rowHeight / 3, cellW * 2, unit, 6));
        completeTaskC.addView (createEffectItem (context, cellW, rowHeight / 3, 0, unit, 7));
        completeTaskC.addView (createEffectItem (context, cellW, rowHeight / 3, cellW, unit, 8));
        completeTaskC.addView (createEffectItem (context, cellW, rowHeight / 3, cellW * 2, unit, 9));
        // Highlights the effect saved in the theme; this needs all nine tiles built above.
        highlightSelected (theme.getPagerAnimationNumber());
        addHeader( context.getResources().getString(R.string.pager_animation));
        // Mirrors handleNewIntent: with a pending change it clears the flag, resets and scrolls
        // the launcher to the chosen effect, otherwise it pops the launcher's back stack.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pendingChange) {
                    pendingChange = false;
                    HexFormat.reset();
                    Launcher.instance.scrollToPage(selectedEffect);
                } else {
                    Launcher.instance.handleBackStack();
                }
            }
        });
        // Called every time the panel's view is built, after the layout is complete.
        Launcher.instance.showInterstitialAd ();
        return root;
    }
    /**
     * Created with the no-argument constructor when the class loads, so it posts to the looper of
     * the loading thread. PagerFlipTask uses it to run flips there instead of on the timer's own
     * thread, which must not touch views.
     */
    public static final Handler mainHandler = new Handler();

    /**
     * Dims all nine icon and label pairs to secondaryTextColor, then paints the one matching id in
     * textColor. An id outside 1 to 9 leaves every tile dimmed; for example, id 5 brightens only
     * the vertical flip tile and its label.
     */
    public final void highlightSelected( int id) {
        zoomIcon.setColorFilter(Color.parseColor("#"+secondaryTextColor));
        zoomLabel.setTextColor(Color.parseColor("#"+secondaryTextColor));
        gateIcon.setColorFilter(Color.parseColor("#"+secondaryTextColor));
        gateLabel.setTextColor(Color.parseColor("#"+secondaryTextColor));
        depthIcon.setColorFilter(Color.parseColor("#"+secondaryTextColor));
        depthLabel.setTextColor(Color.parseColor("#"+secondaryTextColor));
        popIcon.setColorFilter(Color.parseColor("#"+secondaryTextColor));
        popLabel.setTextColor(Color.parseColor("#"+secondaryTextColor));
        verticalFlipIcon.setColorFilter(Color.parseColor("#"+secondaryTextColor));
        verticalFlipLabel.setTextColor(Color.parseColor("#"+secondaryTextColor));
        horizontalFlipIcon.setColorFilter(Color.parseColor("#"+secondaryTextColor));
        horizontalFlipLabel.setTextColor(Color.parseColor("#"+secondaryTextColor));
        clockIcon.setColorFilter(Color.parseColor("#"+secondaryTextColor));
        clockLabel.setTextColor(Color.parseColor("#"+secondaryTextColor));
        cubeIcon.setColorFilter(Color.parseColor("#"+secondaryTextColor));
        cubeLabel.setTextColor(Color.parseColor("#"+secondaryTextColor));
        noneIcon.setColorFilter(Color.parseColor("#"+secondaryTextColor));
        noneLabel.setTextColor(Color.parseColor("#"+secondaryTextColor));
        switch(id) {
            case 1:
                zoomIcon.setColorFilter(Color.parseColor("#"+textColor));
                zoomLabel.setTextColor(Color.parseColor("#"+textColor));
                break;
            case 2:
                gateIcon.setColorFilter(Color.parseColor("#"+textColor));
                gateLabel.setTextColor(Color.parseColor("#"+textColor));
                break;
            case 3:
                depthIcon.setColorFilter(Color.parseColor("#"+textColor));
                depthLabel.setTextColor(Color.parseColor("#"+textColor));
                break;
            case 4:
                popIcon.setColorFilter(Color.parseColor("#"+textColor));
                popLabel.setTextColor(Color.parseColor("#"+textColor));
                break;
            case 5:
                verticalFlipIcon.setColorFilter(Color.parseColor("#"+textColor));
                verticalFlipLabel.setTextColor(Color.parseColor("#"+textColor));
                break;
            case 6:
                horizontalFlipIcon.setColorFilter(Color.parseColor("#"+textColor));
                horizontalFlipLabel.setTextColor(Color.parseColor("#"+textColor));
                break;
            case 7:
                clockIcon.setColorFilter(Color.parseColor("#"+textColor));
                clockLabel.setTextColor(Color.parseColor("#"+textColor));
                break;
            case 8:
                cubeIcon.setColorFilter(Color.parseColor("#"+textColor));
                cubeLabel.setTextColor(Color.parseColor("#"+textColor));
                break;
            case 9:
                noneIcon.setColorFilter(Color.parseColor("#"+textColor));
                noneLabel.setTextColor(Color.parseColor("#"+textColor));
                break;
        }
    }

    /**
     * Two-page adapter for the preview pager. Both pages are built once in the constructor and
     * reused, so page indexes are only 0 and 1.
     */
    public final class EffectPagerAdapter extends ObservableAdapter {
        public final ArrayList<RelativeLayout> pages = new ArrayList<>();

        public EffectPagerAdapter() {
            pages.clear();
            // Both pages get background colours whose alpha byte is 00, so the page backgrounds
            // are fully transparent and only the full-size PatternView inside each one shows.
            RelativeLayout trasprantPage = new RelativeLayout(Launcher.instance);
            trasprantPage.setBackgroundColor(Color.parseColor("#00FF00FF"));
            RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(0, 0);
            trasprantPage.setY(0);
            trasprantPage.setLayoutParams(tlp);
            PatternView pictureView = new PatternView(Launcher.instance);
            // MATCH_PARENT makes each PatternView fill whatever size the pager gives its page.
            pictureView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            pictureView.setY(0);
            pictureView.setBackgroundColor(Color.TRANSPARENT);
            trasprantPage.addView(pictureView);
            pages.add(trasprantPage);
            RelativeLayout greenPage = new RelativeLayout(Launcher.instance);
            greenPage.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            greenPage.setBackgroundColor(Color.parseColor("#0000FF00"));
            greenPage.setY(0);
            PatternView pictureView1 = new PatternView(Launcher.instance);
            pictureView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            pictureView1.setY(0);
            pictureView1.setBackgroundColor(Color.TRANSPARENT);
            greenPage.addView(pictureView1);
            pages.add(greenPage);
        }
        @Override
        public final Object instantiateItem(ViewGroup container, int i) {
            // Returns the page view itself as the key object, which is why isViewFromObject can
            // compare by identity. An index past 1 throws IndexOutOfBoundsException from
            // ArrayList.get.
            View page = pages.get (i);
            container.addView(page);
            return page;
        }

        @Override
        public final void destroyItem (ViewGroup container, Object object)
        {
            // Detaching the page lets instantiateItem add the same view again later; addView
            // throws IllegalStateException for a child that still has a parent.
            container.removeView ((View) object);
        }
        /**
         * Nothing to prepare or commit around updates, because the pages are built in the
         * constructor.
         */
        @Override
        public final void startUpdate() {
        }

        @Override
        public final void finishUpdate() {
        }

        /**
         * Holds because instantiateItem returns the page view as its own key.
         */
        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
