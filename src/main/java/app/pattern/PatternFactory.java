package app.pattern;

import android.content.Context;

/**
 * The wallpaper pattern factory: builds the pattern view for a wallpaper number.
 * <p>
 * Numbers 1 to {@link #PATTERN_COUNT} map to the pattern views in the alphabetical order of
 * their class names: 1 ArcWave, 2 BlurShape, 3 CircuitBoard, 4 ColorIcon, 5 DotGrid, 6 DotGrid2,
 * 7 DotSpinner, 8 GlowPattern, 9 Glyph, 10 Glyph2, 11 Glyph3, 12 GridPattern, 13 GridPattern2,
 * 14 HexBadge, 15 LeafSpinner, 16 LinePattern, 17 Mosaic, 18 PaletteDraw, 19 Palette,
 * 20 Pattern, 21 Pattern2, 22 Pattern3, 23 RadialGlow, 24 Rain, 25 RingPattern, 26 StarBurst,
 * 27 StripeBar, 28 StripeIcon, 29 Stripe, 30 Swirl, 31 TiledPattern, 32 TreeBranch,
 * 33 WatchFace. Any other number (0, -1 for a gallery image, 34 and up) has no pattern and
 * throws IllegalArgumentException; the callers catch it and fall back to number 1.
 */
public final class PatternFactory {

    /** The number of pattern views; wallpaper numbers run from 1 to this. */
    public static final int PATTERN_COUNT = 33;

    /**
     * Only the static create is used; the class is never instantiated.
     */
    private PatternFactory() {
    }

    /**
     * Builds the pattern for a wallpaper number.
     *
     * @param id         the wallpaper number (1 to PATTERN_COUNT)
     * @param context    the context the view is created in
     * @param width      the view width in px
     * @param height     the view height in px
     * @param colorHex   the theme colour, six hex digits without '#', used when palette is -1
     * @param palette    -1 to build the colours from colorHex, otherwise an index into the
     *                   pattern's getPossibleColorList() (out of range falls back to entry 0);
     *                   the pattern's setBrightness then rebuilds its colours from colorHex
     * @param fixedAlpha for the patterns that take it: use their fixed alpha prefixes for the
     *                   custom colour instead of the brightness-style ones
     */
    public static BasePatternView create(int id, Context context, int width, int height, String colorHex, int palette, boolean fixedAlpha) {
        BasePatternView view;
        // Each number must stay paired with the same class. Reordering or inserting cases changes
        // which pattern every existing number builds, and the list in the class comment must
        // follow.
        switch (id) {
            case 1: view = new ArcWaveView(context, width, height, palette, colorHex); break;
            case 2: view = new BlurShapeView(context, width, height, palette, colorHex); break;
            // Only the constructors given fixedAlpha can use it; the patterns built without it
            // have no such choice.
            case 3: view = new CircuitBoardView(context, width, height, palette, colorHex, fixedAlpha); break;
            case 4: view = new ColorIconView(context, width, height, palette, colorHex, fixedAlpha); break;
            case 5: view = new DotGridView(context, width, height, palette, colorHex); break;
            case 6: view = new DotGridView2(context, width, height, palette, colorHex, fixedAlpha); break;
            case 7: view = new DotSpinnerView(context, width, height, palette, colorHex); break;
            case 8: view = new GlowPatternView(context, width, height, palette, colorHex); break;
            case 9: view = new GlyphView(context, width, height, palette, colorHex); break;
            case 10: view = new GlyphView2(context, width, height, palette, colorHex, fixedAlpha); break;
            case 11: view = new GlyphView3(context, width, height, palette, colorHex, fixedAlpha); break;
            case 12: view = new GridPatternView(context, width, height, palette, colorHex); break;
            // GridPatternView2 and TiledPatternView (case 31) take no height and are built from
            // the width alone.
            case 13: view = new GridPatternView2(context, width, palette, colorHex, fixedAlpha); break;
            case 14: view = new HexBadgeView(context, width, height, palette, colorHex, fixedAlpha); break;
            case 15: view = new LeafSpinnerView(context, width, height, palette, colorHex); break;
            case 16: view = new LinePatternView(context, width, height, palette, colorHex); break;
            case 17: view = new MosaicView(context, width, height, palette, colorHex); break;
            case 18: view = new PaletteDrawView(context, width, height, palette, colorHex, fixedAlpha); break;
            case 19: view = new PaletteView(context, width, height, palette, colorHex, fixedAlpha); break;
            case 20: view = new PatternView(context, width, height, palette, colorHex, fixedAlpha); break;
            case 21: view = new PatternView2(context, width, height, palette, colorHex, fixedAlpha); break;
            case 22: view = new PatternView3(context, width, height, palette, colorHex, fixedAlpha); break;
            case 23: view = new RadialGlowView(context, width, height, palette, colorHex); break;
            case 24: view = new RainView(context, width, height, palette, colorHex, fixedAlpha); break;
            case 25: view = new RingPatternView(context, width, height, palette, colorHex); break;
            case 26: view = new StarBurstView(context, width, height, palette, colorHex); break;
            case 27: view = new StripeBarView(context, width, height, palette, colorHex); break;
            case 28: view = new StripeIconView(context, width, height, palette, colorHex); break;
            case 29: view = new StripeView(context, width, height, palette, colorHex); break;
            case 30: view = new SwirlView(context, width, height, palette, colorHex); break;
            case 31: view = new TiledPatternView(context, width, palette, colorHex); break;
            case 32: view = new TreeBranchView(context, width, height, palette, colorHex); break;
            case 33: view = new WatchFaceView(context, width, height, palette, colorHex, fixedAlpha); break;
            // Numbers 0, -1 and anything above 33 end here. PATTERN_COUNT must stay equal to the
            // highest case.
            default: throw new IllegalArgumentException("No wallpaper pattern " + id);
        }
        // The view is returned before prepare(), which the caller still has to call before it is
        // measured and drawn.
        return view;
    }
}
