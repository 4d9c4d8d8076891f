/*
 * A custom Android view that paints a fixed figure of layered curves, two side arms, framed
 * rectangles and bars over sixteen columns of random 0/1 digits, all sized from the width and
 * height passed to the constructor. The constructor chooses a colour array, either built from a
 * custom colour or a palette picked by offset from getPossibleColorList, then derives size units
 * from the width and builds the paints. The colors array is the state the methods share: index 0
 * colours the foreground shapes and text, and index 1 the background and the fills that cut shapes
 * out of the foreground. setBrightness replaces that array and calls invalidate, and onDraw copies
 * it into the paints before drawing, so a change shows on the next frame.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorUtils;
import app.format.HexFormat;
import app.geometry.DrawHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Draws a figure of curves and bars over columns of random digits.
 */
public final class PatternView
    extends BasePatternView {
    
    /**
     * Rebuilt in onDraw on every draw: a new Path for the first three shapes, then reset and
     * reused for the rest, so no geometry carries over between frames.
     */
    public Path path;
    
    /**
     * Source of the digit columns; it is not seeded here, so the digits differ between instances
     * and between draws.
     */
    public Random random;
    
    /**
     * No style is set on this paint, so Paint's default FILL applies and the arm paths drawn with
     * it are filled, not outlined; the stroke width has no visible effect on fills.
     */
    public Paint strokePaint;
    /**
     * Background-coloured fill (colors[1]) with corners rounded by a 15-pixel CornerPathEffect;
     * drawn under each accent rectangle so a margin of background surrounds it.
     */
    public Paint fillPaint;
    /**
     * Same rounding as fillPaint but in colors[0]; paints the inner rectangle of each framed
     * shape.
     */
    public Paint accentFillPaint;
    public Paint highlightPaint;
    
    /**
     * Text size is step, twice that of captionPaint, so label columns show larger digits than
     * caption columns.
     */
    public Paint labelPaint;
    public Paint captionPaint;
    
    /**
     * Like strokePaint it keeps the default FILL style, so it fills the outer curve and the top
     * shape in colors[0].
     */
    public Paint linePaint;
    /**
     * Paints colors[1], the background colour, so the inner curve drawn with it hollows out the
     * outer curve.
     */
    public Paint lineFillPaint;
    
    
    /**
     * Index 0 is the foreground and index 1 the background; every array assigned in this class has
     * at least two entries, which onDraw needs since it reads both. Each entry must be a string
     * Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or parsing throws
     * IllegalArgumentException.
     */
    public String[] colors;
    
    /**
     * onDraw lays everything out from these constructor values, not from the view's measured size.
     */
    public int width;
    public int height;
    
    /**
     * Base spacing, one thirty-fifth of the width but at least 1; the other unit fields are
     * multiples or fractions of it.
     */
    public int unit;
    public int unit3;
    public int unit4;
    public int halfUnit;
    public int quarterUnit;
    
    /**
     * Vertical gap between digit rows and the label text size; because unit is at least 1, step is
     * at least 2, so the row loops in onDraw always advance and end.
     */
    public int step;
    
    //widths
    public int halfWidth;
    /**
     * Integer fractions of width used as x positions of the digit columns; the worked values are
     * given in onDraw.
     */
    public int thirdWidth;
    public int quarterWidth;
    public int fifthWidth;
    public int seventhWidth;
    public int fifteenthWidth;
    
    public final String suffix;
    

    /**
     * Sizes and colours are fixed here from the arguments; a later change in view size does not
     * update them.
     */
    public PatternView(Context context, int mWidth, int mHeight, int mColorOffset,
                       String optionalColor, boolean alphaEnabled) {
        super(context);
    
        System.currentTimeMillis();
    
        this.suffix = optionalColor;
        
        // Both conditions are needed; with -1 and a null colour the else branch runs, the bounds
        // check fails and palette 0 is used.
        if (mColorOffset == -1 && optionalColor != null) {
            if (alphaEnabled) {
                //shift alpha
                colors = new String[]{
                    ColorUtils.concat("#66", optionalColor),
                    "#000000",
                    ColorUtils.concat("#66", optionalColor),
                };
            } else {
                // The int 20 is joined as the text "20", so optionalColor "FF0000" yields
                // "#20FF0000", a red with alpha 0x20; only two entries are set in this branch.
                colors = new String[]{
                    "#" + 20 + optionalColor,
                    "#000000",
                };
            }
        } else {
            // mColorOffset is an index into this list, so the order of entries in
            // getPossibleColorList is what callers select by; negative or too-large offsets fall
            // back to the first palette.
            List<String[]> formerColorList = getPossibleColorList();
            if (formerColorList != null && mColorOffset >= 0 && mColorOffset < formerColorList.size()) {
                colors = formerColorList.get(mColorOffset);
            } else {
                colors = formerColorList.get(0);
            }
        }
    
        random = new Random();
        this.width = mWidth;
        this.height = mHeight;
        
        // Worked example: width 700 gives unit 20, step 40, unit3 60, unit4 80, halfUnit 10,
        // quarterUnit 5. Widths under 35 give unit 1, and then halfUnit and quarterUnit are 0 by
        // integer division.
        unit = Math.max(1, width / 35);
        step = unit * 2;
        unit3 = unit * 3;
        unit4 = unit * 4;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
    
        // For width 700: halfWidth 350, thirdWidth 233, quarterWidth 175, fifthWidth 140,
        // seventhWidth 100, fifteenthWidth 46.
        halfWidth = this.width / 2;
        thirdWidth = this.width / 3;
        quarterWidth = this.width / 4;
        fifthWidth = this.width / 5;
        seventhWidth = this.width / 7;
        fifteenthWidth = this.width / 15;
        
        final int sixthWidth = this.width / 6;
        final int eightWidth = (this.width / 8);
        final int fourFifthWidth = (this.width * 4 / 5);
        final int fiveSixWidth = this.width * 5 / 6;
        final int sevenEightWidth = this.width * 7 / 8;
    
        final int halfHeight = this.height / 2;
        final int twoThirdHeight = (this.height * 2 / 3);
        final int thirdHeight = (this.height / 3);
        final int fifthHeight = (this.height / 5);
        final int eightHeight = (this.height / 8);
        final int sevenEightHeight = (this.height * 7 / 8);
    
        // Colours set on the paints here are overwritten at the start of each onDraw, so they
        // serve only as initial values.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(4F);
    
        // DrawHelper.createPaint starts from strokePaint; the setters that follow then fix colour,
        // width, style and corner rounding explicitly.
        fillPaint = DrawHelper.createPaint(
            strokePaint, Paint.Style.FILL, 1);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStrokeWidth(4F);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(15));
    
        accentFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentFillPaint.setDither(true);
        accentFillPaint.setColor(Color.parseColor(colors[0]));
        accentFillPaint.setStrokeWidth(4F);
        accentFillPaint.setStyle(Paint.Style.FILL);
        accentFillPaint.setPathEffect(new CornerPathEffect(15));
    
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of fillPaint, including its FILL style and corner
        // effect, before colour and width are overridden.
        highlightPaint.set(fillPaint);//copy the fill paint's style
        highlightPaint.setColor(Color.parseColor(colors[0]));
        highlightPaint.setStrokeWidth(10F);
    
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(4F);
    
        lineFillPaint = DrawHelper.createPaint(
            this.linePaint, Paint.Style.FILL, 1);
        lineFillPaint.setDither(true);
        lineFillPaint.setColor(Color.parseColor(colors[1]));
        lineFillPaint.setStrokeWidth(4F);
    
        // Built from lineFillPaint, then given FILL and the foreground colour so the digits are
        // drawn solid in colors[0].
        labelPaint = DrawHelper.createPaint(this.lineFillPaint,
            Paint.Style.FILL, 1);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.parseColor(colors[0]));
        labelPaint.setTextSize(step);
    
        captionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        captionPaint.setStyle(Paint.Style.FILL);
        captionPaint.setColor(Color.parseColor(colors[0]));
        captionPaint.setTextSize(unit);
    }
    
    @Override
    public int getDefaultBrightness() {
        // Progress value a caller can hand to setBrightness; it becomes the alpha prefix through
        // HexFormat.toHex.
        return 20;
    }
    
    /**
     * Nothing to set up: all state is built in the constructor and onDraw.
     */
    @Override
    public final void prepare() {
        //no effect
    }
    
    @Override
    public final void setBrightness(int progress) {
        // This replaces the whole array with two entries, so any third palette entry is dropped.
        // The accent keeps the last six digits (the RGB) of the current accent colour; only the
        // alpha from HexFormat changes.
        String rgb = rgbOf(colors[0]);
        // Index 1 is reset to opaque black whatever the palette was, so a white-background palette
        // such as the first turns black after this call; invalidate only schedules the redraw, and
        // onDraw copies the new array into the paints.
        colors = new String[]{
            "#" + HexFormat.toHex(progress) + rgb,//add alpha
            "#000000"
        };
        //redraw
        invalidate();
    }
    
    /**
     * Returns a new LinkedList of 22 palettes on each call, in the fixed order that constructor
     * offsets index into. Index 0 of each is a translucent foreground, as the 8-digit strings
     * carry alpha 0x33, and index 1 the background; index 2, where present, is never read by this
     * class.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ret = new LinkedList<>();
        // Palette 0, also the fallback: translucent black foreground on a white background.
        String[] colors0 = new String[]{
            "#33000000",
            "#FFFFFF",//white
            "#000000",
        };
        ret.add(colors0);
        String[] colors1 = new String[]{
            "#33000000",
            "#FFFFFF",//white
            "#33000000",
        };
        ret.add(colors1);
        
        String[] colors2 = new String[]{
            "#3300FFFF",
            "#000000",
            "#3300FFFF",
        };
        ret.add(colors2);
        String[] colors3 = new String[]{
            "#33FF0000",//red
            "#000000",
            "#33FF0000",//red
        };
        ret.add(colors3);
        
        String[] colors4 = new String[]{
            "#33FFCD02",//yellow
            "#000000",
            "#33FFCD02",//yellow
        };
        ret.add(colors4);
        
        String[] colors5 = new String[]{
            "#330BD318",//green
            "#000000",
            "#330BD318",//green
        };
        ret.add(colors5);
        
        String[] colors6 = new String[]{
            "#3387CEFA",//light blue
            "#000000",
            "#3387CEFA",
        };
        ret.add(colors6);
        
        String[] colors7 = new String[]{
            "#33b3ffb3",
            "#000000",
            "#33b3ffb3",
        };
        ret.add(colors7);
        
        String[] colors8 = new String[]{
            "#33C86EDF",
            "#000000",
            "#33C86EDF",
        };
        ret.add(colors8);
        
        String[] colors9 = new String[]{
            "#33808000",//olive
            "#33808000",
        };
        // Palette 9 has only two entries, and its background is the same translucent olive as its
        // foreground rather than black.
        ret.add(colors9);
        
        String[] colors10 = new String[]{
            "#33F0A30A",
            "#000000",
            "#33F0A30A",
        };
        ret.add(colors10);
        
        String[] colors11 = new String[]{
            "#33A04000",//brown
            "#000000",
            "#33A04000",
        };
        ret.add(colors11);
        
        String[] colors12 = new String[]{
            "#33CCCCCC",//silver
            "#000000",
            "#33CCCCCC",
        };
        ret.add(colors12);
    
        String[] colors13 = new String[]{
            "#3376608A",
            "#000000",
            "#3376608A",
        };
        ret.add(colors13);
    
        String[] colors14 = new String[]{
            "#3387794E",
            "#000000",
            "#3387794E",
        };
        ret.add(colors14);
    
        String[] colors15 = new String[]{
            "#33D80073",//magenta
            "#000000",
            "#33D80073",
        };
        ret.add(colors15);
    
        String[] colors16 = new String[]{
            "#336D8764",
            "#000000",
            "#336D8764",
        };
        ret.add(colors16);
    
        String[] colors17 = new String[]{
            "#33825A2C",//brown
            "#000000",
            "#33825A2C",
        };
        ret.add(colors17);
    
        String[] colors18 = new String[]{
            "#334d79ff",
            "#000000",
            "#334d79ff",
        };
        ret.add(colors18);
    
        String[] colors19 = new String[]{
            "#33ff6600",//orange
            "#000000",
            "#33ff6600",
        };
        ret.add(colors19);
    
        String[] colors20 = new String[]{
            "#336A00FF",//violet
            "#000000",
            "#336A00FF",
        };
        ret.add(colors20);
    
        String[] colors21 = new String[]{
            "#331BA1E2",//cyan
            "#000000",
            "#331BA1E2",
        };
        ret.add(colors21);
        // Each caller gets a fresh list, so changes to it do not affect later calls.
        return ret;
    }
    
    @Override
    public final void onDraw(Canvas mCanvas) {
        // Draw order matters: background, then curves, arms, framed rectangles and finally digits,
        // each later layer painting over the earlier ones.
        super.onDraw(mCanvas);
    
        // Colours are applied again on every draw because setBrightness swaps the colors array after
        // the paints were built. Without this, a changed alpha would not show.
        strokePaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setColor(Color.parseColor(colors[1]));
        accentFillPaint.setColor(Color.parseColor(colors[0]));
        highlightPaint.setColor(Color.parseColor(colors[0]));
        linePaint.setColor(Color.parseColor(colors[0]));
        lineFillPaint.setColor(Color.parseColor(colors[1]));
        labelPaint.setColor(Color.parseColor(colors[0]));
        captionPaint.setColor(Color.parseColor(colors[0]));
    
        // Fills the whole canvas with colors[1], so shapes later painted in that colour read as
        // holes in the foreground.
        mCanvas.drawColor(Color.parseColor(colors[1]));
    
        // Outer curve, for width 700, height 1000 and unit 20: from (350,500) via control
        // (238,420) to (195,333), via (333,111) to (465,333), via (462,400) back to (350,500),
        // filled in colors[0].
        this.path = new Path();
        this.path.moveTo(width / 2, height / 2);
    
        this.path.quadTo(width * 34 / 100, height * (42) / 100,//bottom point
            width / 4 + unit, height / 3);
        this.path.quadTo(width / 2 - width / 40, height / 9,//top point
            width - width / 4 - unit3, height / 3);
        this.path.quadTo(
            width - ((width * 34 / 100)), height * (40) / 100,//bottom point
            width / 2, //right to center
            height / 2);
        mCanvas.drawPath(this.path, linePaint);
    
        // Inner curve in the background colour, starting height/40 higher with its top control at
        // height/4, so it covers most of the outer curve and leaves a band. Same sizes: (350,475)
        // via (259,420) to (215,333), via (333,250) to (445,333), via (442,400) back to (350,475).
        this.path = new Path();
        this.path.moveTo(width / 2, height / 2 - height / 40);
        //bottom point
        this.path.quadTo(width * 37 / 100, height * (42) / 100,
            width / 4 + unit * 2, height / 3);
        this.path.quadTo(width / 2 - width / 40, height / 4,//top point
            width - width / 4 - unit4, height / 3);
        this.path.quadTo(
            width - (width * 34 / 100) - unit,
            height * (40) / 100,//bottom point
            width / 2,
            height / 2 - height / 40);
        mCanvas.drawPath(this.path, lineFillPaint);
    
        // Top shape: a straight edge from (250,334) to (420,334), then a quadratic through control
        // (350,450) back to the start, filled in colors[0].
        this.path = new Path();
        this.path.moveTo((width * 2 / 5) - (unit * 3 / 2), height / 2 - height / 6);
        this.path.lineTo((width * 3 / 5), height / 2 - height / 6);
        this.path.quadTo(
            width / 2, height / 2 - height / 20,
            (width * 2 / 5) - (unit * 3 / 2), height / 2 - height / 6);
        mCanvas.drawPath(this.path, linePaint);
    
        // Left arm: from (330,500) via (232,450) to (196,380), via (15,500) to (20,670), then
        // straight to (350,670); filling closes the open contour back to the start.
        this.path.reset();
        this.path.moveTo(width / 2 -unit, height / 2);//set new position
        this.path.quadTo(width * 36 / 100 - unit, height * (45) / (100)
            , width * (28) / 100, height * (38) / 100);
        this.path.quadTo(width * 5 / 100 - unit
            , height * (50) / 100,
            unit, height * (67) / 100);//left
        this.path.lineTo(width / 2, height * (67) / 100);
        mCanvas.drawPath(this.path, this.strokePaint);
    
        // Right arm, mirrored about the centre with its own offsets: (360,500) via (458,450) to
        // (476,380), via (675,500) to (680,670), then to (350,670).
        this.path.reset();
        this.path.moveTo(width - width / 2 + unit / 2, height / 2);//set new position
        this.path.quadTo((width - width * 36 / 100) + (unit / 2)
            , height * (45) / (100)
            , width - width * 32 / 100, height * (38) / 100);
        this.path.quadTo((width - width * 5 / 100) + (unit / 2)
            , height * (50) / 100,
            width - unit, height * (67) / 100);
        this.path.lineTo(width - width / 2, height * (67) / 100);
        mCanvas.drawPath(this.path, this.strokePaint);
    
        //PATTERN
        this.path.reset();
        // Each framed shape below is an outer rectangle in the background colour with an inner one
        // in colors[0] drawn over it. Body, for 700 by 1000: outer x 140 to 560, y 450 to 650;
        // inner inset by unit to x 160 to 540, y 470 to 630.
        this.path.moveTo((width / 5), (height / 2 - height / 20));
        this.path.lineTo(width - (width / 5), (height / 2 - height / 20));
        this.path.lineTo(width - (width / 5), (height * 65 / 100));
        this.path.lineTo((width / 5), (height * 65 / 100));
        this.path.lineTo((width / 5), (height / 2 - height / 20));
        this.path.close();
        mCanvas.drawPath(this.path, fillPaint);
    
        this.path.reset();
        this.path.moveTo((width / 5) + unit, (height / 2 - height / 20) + unit);
        this.path.lineTo(width - (width / 5) - unit, (height / 2 - height / 20) + unit);
        this.path.lineTo(width - (width / 5) - unit, (height * 65 / 100) - unit);
        this.path.lineTo((width / 5) + unit, (height * 65 / 100) - unit);
        this.path.lineTo((width / 5) + unit, (height / 2 - height / 20) + unit);
        this.path.close();
        mCanvas.drawPath(this.path, accentFillPaint);
    
        this.path.reset();
        // Bar under the body: outer x 116 to 584, y 630 to 680.
        this.path.moveTo((width / 6), (height * 65 / 100) - (height / 50));
        this.path.lineTo(width - (width / 6), (height * 65 / 100) - (height / 50));
        this.path.lineTo(width - (width / 6), (height * 70 / 100) - (height / 50));
        this.path.lineTo((width / 6), (height * 70 / 100) - (height / 50));
        this.path.lineTo((width / 6), (height * 65 / 100) - (height / 50));
        this.path.close();
        mCanvas.drawPath(this.path, fillPaint);
    
        this.path.reset();
        // Inner bar: x inset by unit to 136 to 564, y moved up by unit to 610 to 660.
        this.path.moveTo((width / 6) + unit, (height * (65) / 100) - unit - (height / 50));
        this.path.lineTo(width - (width / 6) - unit, (height * (65) / 100) - unit - (height / 50));
        this.path.lineTo(width - (width / 6) - unit
            , (height * (70) / 100) - unit - (height / 50));
        this.path.lineTo((width / 6) + unit, (height * 70 / 100) - unit - (height / 50));
        this.path.lineTo((width / 6) + unit, (height * (65) / 100) - unit - (height / 50));
        this.path.close();
        mCanvas.drawPath(this.path, accentFillPaint);
    
        this.path.reset();
        // Left block: outer x 175 to 295, y 620 to 650; inner inset by halfUnit to x 185 to 285, y
        // 630 to 640.
        this.path.moveTo((width / 4), (height * 3 / 5) + (height / 50));
        this.path.lineTo((width / 4) + (unit * 6), (height * 3 / 5) + (height / 50));
        this.path.lineTo((width / 4) + (unit * 6), (height * 65 / 100));
        this.path.lineTo((width / 4), (height * 65 / 100));
        this.path.lineTo((width / 4), (height * 3 / 5) + (height / 50));
        this.path.close();
        mCanvas.drawPath(this.path, fillPaint);
    
        this.path.reset();
        this.path.moveTo((width / 4) + (unit / 2), (height * (3) / 5) + (height / 50) + (unit / 2));
        this.path.lineTo((width / 4) + (unit * 5) + (unit / 2),
            (height * (3) / 5) + (height / 50) + (unit / 2));
        this.path.lineTo((width / 4) + (unit * 5) + (unit / 2),
            (height * (65) / 100) - (unit / 2));
        this.path.lineTo((width / 4) + (unit / 2), (height * 65 / 100) - (unit / 2));
        this.path.lineTo((width / 4) + (unit / 2), (height * (3) / 5) + (height / 50) + (unit / 2));
        this.path.close();
        mCanvas.drawPath(this.path, accentFillPaint);
    
        //R side
        this.path.reset();
        // Right block, traced from the right side leftwards: outer x 405 to 525, y 620 to 650;
        // inner x 415 to 515, y 630 to 640.
        this.path.moveTo((width - width / 4), (height * 3 / 5) + (height / 50));
        this.path.lineTo(width - (width / 4) - (unit * 6), (height * 3 / 5) + (height / 50));
        this.path.lineTo(width - (width / 4) - (unit * 6), (height * 65 / 100));
        this.path.lineTo(width - (width / 4), (height * 65 / 100));
        this.path.lineTo(width - (width / 4), (height * 3 / 5) + (height / 50));
        this.path.close();
        mCanvas.drawPath(this.path, fillPaint);
    
        this.path.reset();
        this.path.moveTo((width - (width / 4)) - (unit / 2)
            , (height * (3) / 5 + (height / 50)) + (unit / 2)
        );
        this.path.lineTo(((width - (width / 4)) - (unit * 6)) + (unit / 2)
            , (height * (3) / 5 + (height / 50)) + (unit / 2));
        this.path.lineTo(((width - (width / 4)) - (unit * 6)) + (unit / 2)
            , (height * (65) / 100) - (unit / 2));
        this.path.lineTo((width - (width / 4)) - (unit / 2)
            , (height * (65) / 100) - (unit / 2));
        this.path.lineTo((width - (width / 4)) - (unit / 2)
            , (height * (3) / 5 + (height / 50)) + (unit / 2));
        this.path.close();
        mCanvas.drawPath(this.path, accentFillPaint);
    
        // Sixteen loops follow, one per column; each draws a fresh random digit at every baseline
        // y of 0, step, 2·step and so on below height. For height 1000 and step 40 that is 25
        // rows, 400 digits per draw, re-randomised on every redraw. Because y is the text
        // baseline, the row at 0 lies above the top edge.
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                0, i, labelPaint);
        }
    
        // Left-side column x values for width 700, in order: 0, 46, 100, 135, 185, 233, 273, 313,
        // 350, 380; x is each digit's left edge, as the paint keeps its default left alignment.
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                fifteenthWidth, i, labelPaint);
        }
    
        // Caption columns use the smaller captionPaint, text size unit instead of step.
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                seventhWidth, i, captionPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                fifthWidth - quarterUnit, i, labelPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                quarterWidth + halfUnit, i, labelPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                thirdWidth, i, labelPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                thirdWidth + step, i, captionPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                thirdWidth + (unit * 4), i, captionPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                halfWidth, i, captionPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                halfWidth + step - halfUnit, i, labelPaint);
        }
    
        //R side
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                width - thirdWidth - step, i, labelPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                width - thirdWidth + halfUnit, i, labelPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                width - quarterWidth, i, captionPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                width - seventhWidth - unit - halfUnit, i, captionPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                (width - seventhWidth) + halfUnit, i, labelPaint);
        }
    
        for (int i = 0; i < height; i += step) {
            mCanvas.drawText(String.valueOf(randomString(this.random, 2, new StringBuilder(""))),
                width - fifteenthWidth, i, labelPaint);
        }
    }
    
    // Appends a random number below bound to the builder and returns its text.
    private static String randomString(Random random, int bound, StringBuilder builder) {
        // nextInt(2) yields 0 or 1, so each call from onDraw with a fresh empty builder returns
        // one digit; a reused builder would return its earlier contents plus the new digit. A
        // bound of 0 or less makes nextInt throw IllegalArgumentException.
        builder.append(random.nextInt(bound));
        return builder.toString();
    }
    
}
