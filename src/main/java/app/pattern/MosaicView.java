/*
 * Draws a fixed mosaic of tile outlines over a black rectangle, then marks the tile vertices with
 * three layers of round dots. The constructor picks an eight-entry array of colour strings, either
 * built from a suffix or chosen by index from getPossibleColorList. It also precomputes every
 * vertex coordinate as a percentage of the given length and magnitude. onDraw strokes each tile in
 * a colour drawn at random from slots 1 to 7 of that array. setBrightness rebuilds the array from
 * a degree and the current slots, then requests a redraw, so the palette field is the state that
 * setBrightness and onDraw share.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import static app.color.ColorUtils.appendShift;
import static app.color.ColorUtils.setColor;
import static app.color.ColorUtils.concat;
import static app.format.HexFormat.toHex;
import static text.StringBuilders.lineToScaled;
import static text.StringBuilders.of;
import app.format.ColorText;

/**
 * Every coordinate comes from the constructor's length and magnitude arguments rather than from
 * getWidth or getHeight, and all of those fields are final, so the mosaic geometry is set once for
 * the life of the view.
 */
public final class MosaicView extends BasePatternView {
    /**
     * Used only for the background rectangle, as a black solid fill.
     */
    public final Paint fillPaint;
    /**
     * One Paint is reconfigured several times inside each onDraw: it strokes the tiles, fills the
     * dark dots, fills the palette-coloured dots, adds blur for the last dot pass, and is then
     * reset.
     */
    public final Paint strokePaint;
    /**
     * A single Path is shared by every tile; onDraw resets it before building each contour, so
     * earlier tiles do not pile up in it.
     */
    public final Path path;
    /**
     * One eightieth of the width, and the base size for the whole drawing: corner radius is 2
     * units, stroke width is 1/8 unit and dot radius is 1 unit. For example, a width of 800 gives
     * unit 10, corner radius 20, stroke 1.25 and dots of radius 10.
     */
    public final float unit;
    /**
     * Covers the whole drawing area from (0,0) to (width,height) and is filled black before any
     * tile is drawn.
     */
    public final RectF bounds;
    /**
     * Applied only during the third dot pass in onDraw, and cleared again by the paint reset at
     * the end of that method.
     */
    public final BlurMaskFilter blurMask;
    public final float width;
    public final float height;
    /**
     * Each xFracN holds length*N/100 and each yFracN holds magnitude*N/100. The declaration order
     * is unrelated to the order in which the constructor computes them.
     */
    public final float xFrac10;
    public final float yFrac7;
    public final float xFrac15;
    public final float yFrac10;
    public final float xFrac20;
    public final float yFrac15;
    public final float yFrac16;
    public final float yFrac19;
    public final float yFrac30;
    public final float yFrac40;
    public final float yFrac45;
    public final float xFrac25;
    public final float xFrac22;
    public final float yFrac12;
    public final float xFrac28;
    public final float xFrac30;
    public final float xFrac35;
    public final float xFrac40;
    public final float yFrac50;
    public final float yFrac59;
    /**
     * Assigned from yFrac60, so it always holds the same value; tiles and dots that use it land on
     * the same y as those using yFrac60.
     */
    public final float yFrac60Alias;
    public final float yFrac85;
    public final float xFrac50;
    public final float xFrac59;
    public final float xFrac65;
    public final float xFrac70;
    public final float xFrac75;
    public final float xFrac80;
    public final float xFrac85;
    public final float xFrac90;
    public final float xFrac100;
    public final float yFrac5;
    public final float yFrac22;
    public final float xFrac55;
    public final float xFrac60;
    public final float yFrac80;
    public final float yFrac60;
    public final float yFrac70;
    public final float yFrac75;
    public final float yFrac90;
    public final float yFrac100;
    public final float yFrac25;
    public final float yFrac35;
    public final float yFrac95;
    public final float yFrac73;
    /**
     * Rounds the corners of every stroked tile outline with a radius of 2 units, for example 20 px
     * at width 800.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Not final, because setBrightness swaps in a new array. onDraw reads slots 1 to 7 for tile
     * colours and slot 4 for the vertex dots, so the array needs at least eight entries.
     */
    public String[] palette;
    /**
     * Stored as given; only the constructor reads it, to decide between the suffix-built palette
     * and the indexed list.
     */
    public final String suffix;

    /**
     * The length argument drives width and every x coordinate, and magnitude drives height and
     * every y coordinate. The palette argument is either -1, which together with a non-null suffix
     * builds the palette from the suffix, or an index into getPossibleColorList.
     */
    public MosaicView(final Context context,final int length,final int magnitude,final int palette,final String suffix){
        // Only the Context-taking View constructor is called, so no layout attributes are passed
        // through to the base view.
        super(context);
        // A null suffix selects the fixed-list branch below.
        this.suffix=suffix;
        // -1 with a suffix: fixed shades combined with the suffix
        if((palette==-1)&&(this.suffix!=null)){
            // In the suffix form, the eight palette strings are built in the same slot order that
            // setBrightness uses. Slot 4 is always "4D" plus the suffix, and slot 4 is the
            // colour of the sharp vertex dots.
            this.palette=new String[]{ColorText.withAlpha(15,new StringBuilder(),suffix),
                    ColorText.withAlpha(20,new StringBuilder(),suffix),
                    ColorText.withAlpha(35,new StringBuilder(),suffix),
                    ColorText.withAlpha(40,new StringBuilder(),suffix),concat("4D",suffix),
                    ColorText.withAlpha(10,new StringBuilder(),suffix),
                    ColorText.withAlpha(25,new StringBuilder(),suffix),
                    ColorText.withAlpha(40,new StringBuilder(),suffix)};
        }else{
            // This runs before width, height and the fraction fields are assigned. The
            // getPossibleColorList defined below reads no instance fields, so calling it this
            // early sees no unset values.
            List<String[]> orig=getPossibleColorList();
            // Any index outside 0..size-1 falls back to set 0. With the four sets defined below,
            // palette=2 selects the third set, while palette=7, or -1 without a suffix, ends up at
            // set 0.
            if(orig!=null&&(palette>=0&&palette<orig.size())){
                // The chosen array is kept by reference, but getPossibleColorList builds new
                // arrays on every call, so no other caller shares it.
                this.palette=orig.get(palette);
            }else{
                // Set 0 holds "000000" in all eight slots.
                this.palette=orig.get(0);
            }
        }
        // Width and height are fixed here from the arguments; the background rectangle and the
        // inline 24.5, 80.5 and 95.5 percent points in onDraw are computed from them.
        width=(float)length;
        height=(float)magnitude;
        // For example, length 800 gives unit 10.
        unit=width/80f;
        // The product length*N is an int, and it becomes a float only at the division by 100f, so
        // fractional results survive: length 333 gives 333*15 = 4995, then 4995/100f = 49.95 for
        // xFrac15.
        xFrac10=length*10/100f;
        xFrac15=length*15/100f;
        xFrac20=length*20/100f;
        xFrac22=length*22/100f;
        xFrac25=length*25/100f;
        xFrac28=length*28/100f;
        xFrac30=length*30/100f;
        xFrac35=length*35/100f;
        xFrac40=length*40/100f;
        xFrac50=length*50/100f;
        xFrac55=length*55/100f;
        xFrac59=length*59/100f;
        xFrac60=length*60/100f;
        xFrac65=length*65/100f;
        xFrac70=length*70/100f;
        xFrac75=length*75/100f;
        xFrac80=length*80/100f;
        xFrac85=length*85/100f;
        xFrac90=length*90/100f;
        xFrac100=length*100/100f;
        // The y coordinates follow the same int-then-float rule using magnitude: magnitude 600
        // gives yFrac5 = 3000/100f = 30.0 and yFrac95 = 570.0.
        yFrac5=magnitude*5/100f;
        yFrac7=magnitude*7/100f;
        yFrac10=magnitude*10/100f;
        yFrac12=magnitude*12/100f;
        yFrac15=magnitude*15/100f;
        yFrac16=magnitude*16/100f;
        yFrac19=magnitude*19/100f;
        yFrac22=magnitude*22/100f;
        yFrac25=magnitude*25/100f;
        yFrac30=magnitude*30/100f;
        yFrac35=magnitude*35/100f;
        yFrac40=magnitude*40/100f;
        yFrac45=magnitude*45/100f;
        yFrac50=magnitude*50/100f;
        yFrac59=magnitude*59/100f;
        yFrac60=magnitude*60/100f;
        // Copying yFrac60 makes this exactly the same float, not a separate computation.
        yFrac60Alias=yFrac60;
        yFrac70=magnitude*70/100f;
        yFrac73=magnitude*73/100f;
        yFrac75=magnitude*75/100f;
        yFrac80=magnitude*80/100f;
        yFrac85=magnitude*85/100f;
        yFrac90=magnitude*90/100f;
        yFrac95=magnitude*95/100f;
        yFrac100=magnitude*100/100f;
        // The blur radius is a fixed 8 px and does not scale with unit, so the halo looks
        // relatively larger on small views.
        blurMask=new BlurMaskFilter(8,BlurMaskFilter.Blur.NORMAL);
        // Built once from unit and shared by every tile stroke in every onDraw call.
        cornerEffect=new CornerPathEffect(unit*2);
        // Only the background rectangle uses this paint, and it is never changed after these three
        // lines.
        fillPaint=new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);
        // Spans the full width and height given to the constructor, not the measured view size.
        bounds=new RectF(0,0,width,height);
        path=new Path();
        // Only the anti-alias flag is set here. Stroke style, width, cap and path effect are
        // applied at the start of each onDraw, because the end of onDraw resets this paint.
        strokePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Builds a fresh eight-slot array in which each entry is an alpha part derived from
     * colorShiftDegree followed by rgbOf of the same slot in the current palette. The new array
     * then replaces palette and a redraw is requested. Because each call reads the array left by
     * the previous call, repeated calls carry the RGB parts forward while the alpha parts are
     * recomputed from the new degree.
     */
    @Override
    public final void setBrightness(int colorShiftDegree){
        // Filling a new array, rather than writing into palette, leaves the array that the
        // constructor took from getPossibleColorList unchanged.
        String[] shifted=new String[8];
        // Each shifted slot gets its own StringBuilder, because a builder's contents are kept
        // after toString and reusing one would chain slots together.
        StringBuilder builder=new StringBuilder();
        // Slots 0, 1, 2, 5 and 6 take offsets of -25, -20, -5, -30 and -15 from the degree, each
        // followed by the RGB that slot holds now. Slots 3 and 7 use the unshifted degree, so
        // those two slots always share one alpha.
        appendShift(colorShiftDegree,-25,builder);
        shifted[0]=builder.append(rgbOf(palette[0])).toString();
        StringBuilder builder1=new StringBuilder();
        appendShift(colorShiftDegree,-20,builder1);
        shifted[1]=builder1.append(rgbOf(palette[1])).toString();
        StringBuilder builder2=new StringBuilder();
        appendShift(colorShiftDegree,-5,builder2);
        shifted[2]=builder2.append(rgbOf(palette[2])).toString();
        shifted[3]=toHex(colorShiftDegree)+rgbOf(palette[3]);
        // Slot 4 ignores colorShiftDegree and always starts with "4D", so the palette-coloured
        // vertex dots keep the same alpha whatever degree is passed.
        shifted[4]=of("4D").append(rgbOf(palette[4])).toString();
        StringBuilder builder3=new StringBuilder();
        appendShift(colorShiftDegree,-30,builder3);
        shifted[5]=builder3.append(rgbOf(palette[5])).toString();
        StringBuilder builder4=new StringBuilder();
        appendShift(colorShiftDegree,-15,builder4);
        shifted[6]=builder4.append(rgbOf(palette[6])).toString();
        shifted[7]=toHex(colorShiftDegree)+rgbOf(palette[7]);
        // After this assignment, the next onDraw and the next setBrightness both read these
        // shifted strings.
        palette=shifted;
        // invalidate only schedules onDraw. Since onDraw picks tile colours at random, the redraw
        // also reshuffles which slot colours each tile.
        this.invalidate();
    }

    /**
     * Does nothing; all setup happens in the constructor, and per-frame paint settings happen in
     * onDraw.
     */
    @Override
    public final void prepare(){

    }

    // random index in 1..7, never 0
    public final int randomIndex(){
        // A new Random is created on every call, and each tile in onDraw calls this separately, so
        // every tile gets its own draw.
        Random r=new Random();
        // nextInt(7) yields 0..6, and adding 1 gives 1..7. The largest index, 7, is the last slot
        // of an eight-entry palette, so a shorter palette would throw
        // ArrayIndexOutOfBoundsException on some draws.
        return r.nextInt(7)+1;
    }

    /**
     * Returns four sets. Set 0 is "000000" throughout. In sets 1 to 3, slots 1, 4 and 7 hold the
     * second string and slots 0, 2, 3, 5 and 6 hold the first. Slot 4 therefore colours the dots
     * with the second string of its set.
     */
    @Override
    public List<String[]> getPossibleColorList(){
        // Each call builds a new list, so callers may modify the result without affecting later
        // calls. The sets hold eight entries each without '#', like the suffix form.
        List<String[]> colorList=new LinkedList<>();
        colorList.add(new String[]{"000000","000000","000000","000000","000000","000000","000000","000000"});
        colorList.add(new String[]{"bf491f","f7a98d","bf491f","bf491f","f7a98d","bf491f","bf491f","f7a98d"});
        colorList.add(new String[]{"276652","83ccb4","276652","276652","83ccb4","276652","276652","83ccb4"});
        colorList.add(new String[]{"85527a","ebabdd","85527a","85527a","ebabdd","85527a","85527a","ebabdd"});
        return colorList;
    }

    /**
     * Drawing runs in three stages that must stay in this order: black background, stroked tile
     * outlines from top band to bottom band, and then three passes of dots over the vertices, each
     * pass painted over the previous one.
     */
    @Override
    public final void onDraw(Canvas canvas){
        // The base class draws first, and the black rectangle below then covers whatever it
        // painted inside bounds.
        super.onDraw(canvas);
        // The background goes down before any tile, so the unfilled tile outlines and the dots
        // show against black.
        canvas.drawRect(bounds,fillPaint);
        // Stroke width is one eighth of a unit, for example 10/8 = 1.25 px at width 800.
        strokePaint.setStrokeWidth(unit/8f);
        // Tiles are outlines only: with STROKE style, each closed path draws its edges and leaves
        // the black background visible inside.
        strokePaint.setStyle(Paint.Style.STROKE);
        // Round caps keep the ends of each edge rounded where strokes meet at a vertex.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // The corner effect has to be reapplied on every call, because the reset at the end of
        // onDraw clears it.
        strokePaint.setPathEffect(cornerEffect);
        // randomIndex() is called again for every tile, so the colours change on every redraw. The
        // mosaic is not stable across invalidations such as those from setBrightness.
        setColor(of("#"),palette[randomIndex()],strokePaint);
        // Each tile follows the same steps: set a random slot colour, reset the path, add its
        // vertices, close it and stroke it. For an 800 x 600 view, this first tile is the triangle
        // (0,0), (120,60), (0,90), since xFrac15 = 120, yFrac10 = 60 and yFrac15 = 90.
        path.reset();
        path.moveTo(0,0);
        path.lineTo(xFrac15,yFrac10);
        path.lineTo(0,yFrac15);
        // close adds the final edge back to the moveTo point, so each triangle gets all three
        // sides stroked.
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // Neighbouring tiles share vertices, so their edges coincide; this tile shares the edge
        // (0,0) to (120,60) with the first. Along a shared edge, the later tile's stroke is
        // painted over the earlier one's.
        path.moveTo(xFrac15,yFrac10);
        path.lineTo(xFrac22,0);
        path.lineTo(0,0);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // The tiles from here to the right edge fill the top band between y 0 and about 16
        // percent, for example 0 to 96 px at height 600.
        path.moveTo(xFrac15,yFrac10);
        path.lineTo(xFrac22,yFrac12);
        path.lineTo(0,yFrac15);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac22,yFrac12);
        path.lineTo(xFrac15,yFrac10);
        path.lineTo(xFrac22,0);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac22,yFrac12);
        path.lineTo(xFrac30,yFrac5);
        path.lineTo(xFrac22,0);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac30,yFrac5);
        path.lineTo(xFrac40,0);
        path.lineTo(xFrac22,0);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac40,0);
        path.lineTo(xFrac40,yFrac10);
        // This x coordinate is computed inline with float arithmetic, for example 800*24.5/100 =
        // 196. It is also one of the dot centres drawn later.
        path.lineTo(width*24.5f/100,yFrac10);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac40,yFrac10);
        path.lineTo(xFrac22,yFrac12);
        path.lineTo(width*24.5f/100,yFrac10);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac40,yFrac10);
        path.lineTo(xFrac50,yFrac7);
        path.lineTo(xFrac40,0);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac50,yFrac7);
        path.lineTo(xFrac60,0);
        path.lineTo(xFrac40,0);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac50,yFrac7);
        path.lineTo(xFrac55,yFrac12);
        path.lineTo(xFrac40,yFrac10);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // Tiles are not drawn strictly left to right; this one reaches back to (50%,7%) after the
        // tile above it has gone to 55 percent.
        path.moveTo(xFrac70,yFrac7);
        path.lineTo(xFrac60,0);
        path.lineTo(xFrac50,yFrac7);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac70,yFrac7);
        path.lineTo(xFrac50,yFrac7);
        path.lineTo(xFrac55,yFrac12);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac70,yFrac7);
        path.lineTo(xFrac90,0);
        path.lineTo(xFrac60,0);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // This triangle touches the right edge: at 800 x 600 it is (720,42), (800,72), (800,0).
        path.moveTo(xFrac90,yFrac7);
        path.lineTo(xFrac100,yFrac12);
        path.lineTo(xFrac100,0);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac70,yFrac7);
        path.lineTo(xFrac80,yFrac10);
        path.lineTo(xFrac55,yFrac12);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // This tile has five vertices, running from (80%,10%) up to the top edge at 100 and 90
        // percent and back, so it fills the top-right notch between the triangles around it.
        path.moveTo(xFrac80,yFrac10);
        path.lineTo(xFrac90,yFrac7);
        path.lineTo(xFrac100,0);
        path.lineTo(xFrac90,0);
        path.lineTo(xFrac70,yFrac7);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // A four-sided tile, closing the gap between the right-edge triangle and the band below.
        path.moveTo(xFrac100,yFrac12);
        path.lineTo(xFrac90,yFrac16);
        path.lineTo(xFrac80,yFrac10);
        path.lineTo(xFrac90,yFrac7);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac90,yFrac16);
        path.lineTo(xFrac55,yFrac12);
        path.lineTo(xFrac80,yFrac10);
        path.close();
        canvas.drawPath(path,strokePaint);
        // From here, tiles fill the second band, reaching down to about 25 percent of the height,
        // with vertices such as (20%,19%) and (35%,16%) shared across several tiles.
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(0,yFrac15);
        path.lineTo(xFrac20,yFrac19);
        path.lineTo(xFrac22,yFrac12);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(0,yFrac15);
        path.lineTo(xFrac20,yFrac19);
        path.lineTo(xFrac22,yFrac12);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac20,yFrac19);
        path.lineTo(xFrac40,yFrac10);
        path.lineTo(xFrac22,yFrac12);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac20,yFrac19);
        path.lineTo(xFrac55,yFrac12);
        path.lineTo(xFrac40,yFrac10);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac55,yFrac12);
        path.lineTo(xFrac60,yFrac22);
        path.lineTo(xFrac90,yFrac16);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac60,yFrac22);
        path.lineTo(xFrac35,yFrac16);
        path.lineTo(xFrac55,yFrac12);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac20,yFrac19);
        path.lineTo(xFrac35,yFrac16);
        path.lineTo(xFrac60,yFrac22);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // This tile runs along the right edge from y 12 to 25 percent, for example from 72 to 150
        // px at height 600.
        path.moveTo(xFrac90,yFrac16);
        path.lineTo(xFrac100,yFrac25);
        path.lineTo(xFrac100,yFrac12);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // The left-edge column starts here: at 800 x 600 this tile is (160,114), (0,180), (0,90),
        // continuing down from the first tile's (0,90) corner.
        path.moveTo(xFrac20,yFrac19);
        path.lineTo(0,yFrac30);
        path.lineTo(0,yFrac15);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // At 800 x 600 this is (0,180), (80,240), (0,270) along the left edge.
        path.moveTo(0,yFrac30);
        path.lineTo(xFrac10,yFrac40);
        path.lineTo(0,yFrac45);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(0,yFrac30);
        path.lineTo(xFrac10,yFrac40);
        lineToScaled(height,24.5f,100f,path,xFrac10);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // The middle band, from about 19 to 60 percent of the height, starts with this wide tile
        // from (20%,19%) across to (60%,22%).
        path.moveTo(xFrac20,yFrac19);
        path.lineTo(xFrac60,yFrac22);
        path.lineTo(xFrac30,yFrac30);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac20,yFrac19);
        path.lineTo(xFrac30,yFrac30);
        lineToScaled(height,24.5f,100f,path,xFrac10);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac30,yFrac30);
        lineToScaled(height,24.5f,100f,path,xFrac10);
        path.lineTo(xFrac10,yFrac40);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // A four-sided tile whose top-left corner is (0,45%) and whose bottom edge runs along y =
        // 50 percent, from x 0 to 10 percent.
        path.moveTo(0,yFrac45);
        path.lineTo(0,yFrac50);
        path.lineTo(xFrac10,yFrac50);
        path.lineTo(xFrac10,yFrac40);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // Right-side tiles from here use the vertices (100%,25%), (80%,35%) and (100%,40%) to step
        // down the right edge.
        path.moveTo(xFrac100,yFrac25);
        path.lineTo(xFrac60,yFrac22);
        path.lineTo(xFrac90,yFrac16);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac100,yFrac25);
        path.lineTo(xFrac80,yFrac35);
        path.lineTo(xFrac100,yFrac40);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac80,yFrac35);
        path.lineTo(xFrac70,yFrac25);
        path.lineTo(xFrac30,yFrac30);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac30,yFrac30);
        path.lineTo(xFrac40,yFrac35);
        path.lineTo(xFrac10,yFrac40);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac40,yFrac35);
        path.lineTo(xFrac10,yFrac50);
        path.lineTo(xFrac10,yFrac45);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac40,yFrac35);
        path.lineTo(xFrac80,yFrac35);
        path.lineTo(xFrac30,yFrac30);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac100,yFrac40);
        path.lineTo(xFrac70,yFrac45);
        path.lineTo(xFrac80,yFrac35);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // At 800 x 600 this triangle's bottom edge runs along y = 300 from x = 560 to 800.
        path.moveTo(xFrac70,yFrac45);
        path.lineTo(xFrac70,yFrac50);
        path.lineTo(xFrac100,yFrac50);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // A five-vertex tile spanning from (30%,30%) to the right edge at (100%,25%), with a notch
        // at (70%,25%) and a corner at (80%,35%).
        path.moveTo(xFrac60,yFrac22);
        path.lineTo(xFrac100,yFrac25);
        path.lineTo(xFrac80,yFrac35);
        path.lineTo(xFrac70,yFrac25);
        path.lineTo(xFrac30,yFrac30);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac100,yFrac50);
        path.lineTo(xFrac70,yFrac45);
        path.lineTo(xFrac100,yFrac40);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac10,yFrac45);
        path.lineTo(xFrac10,yFrac40);
        path.lineTo(xFrac40,yFrac35);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac70,yFrac45);
        path.lineTo(xFrac60,yFrac35);
        path.lineTo(xFrac80,yFrac35);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac70,yFrac45);
        path.lineTo(xFrac40,yFrac35);
        path.lineTo(xFrac60,yFrac35);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // The tiles from here work across the 45 to 60 percent range, built around the shared
        // vertex (25%,60%) that several of the following tiles use.
        path.moveTo(xFrac10,yFrac50);
        path.lineTo(xFrac25,yFrac60);
        path.lineTo(xFrac20,yFrac45);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac25,yFrac60);
        path.lineTo(0,yFrac50);
        path.lineTo(xFrac10,yFrac50);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // A four-sided tile around the point (30%,40%), bounded below by (25%,60%).
        path.moveTo(xFrac25,yFrac60);
        path.lineTo(xFrac40,yFrac45);
        path.lineTo(xFrac30,yFrac40);
        path.lineTo(xFrac20,yFrac45);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac40,yFrac45);
        path.lineTo(xFrac40,yFrac35);
        path.lineTo(xFrac30,yFrac40);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac40,yFrac45);
        path.lineTo(xFrac40,yFrac35);
        path.lineTo(xFrac70,yFrac45);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // A four-sided tile bridging (25%,60%) to (70%,50%) along its lower edge.
        path.moveTo(xFrac25,yFrac60);
        path.lineTo(xFrac70,yFrac50);
        path.lineTo(xFrac70,yFrac45);
        path.lineTo(xFrac40,yFrac45);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // The lower-right area starts here; at 800 x 600 this tile is (800,300), (680,420),
        // (800,450).
        path.moveTo(xFrac100,yFrac50);
        path.lineTo(xFrac85,yFrac70);
        path.lineTo(xFrac100,yFrac75);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac70,yFrac50);
        path.lineTo(xFrac75,yFrac60);
        path.lineTo(xFrac100,yFrac50);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac85,yFrac70);
        path.lineTo(xFrac75,yFrac60);
        path.lineTo(xFrac100,yFrac50);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac100,yFrac75);
        path.lineTo(xFrac80,yFrac80);
        path.lineTo(xFrac85,yFrac70);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac80,yFrac80);
        path.lineTo(xFrac100,yFrac90);
        path.lineTo(xFrac100,yFrac75);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // The bottom-right corner tile: at 800 x 600 it is (800,540), (720,600), (800,600).
        path.moveTo(xFrac100,yFrac90);
        path.lineTo(xFrac90,yFrac100);
        path.lineTo(xFrac100,yFrac100);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac90,yFrac100);
        path.lineTo(xFrac100,yFrac90);
        path.lineTo(xFrac80,yFrac80);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // Lower-middle tiles fan out from (25%,60%) and (50%,59%) toward (75%,60%) and (80%,80%).
        path.moveTo(xFrac25,yFrac60);
        path.lineTo(0,yFrac60);
        path.lineTo(0,yFrac50);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac25,yFrac60);
        path.lineTo(xFrac50,yFrac59);
        path.lineTo(xFrac70,yFrac50);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac50,yFrac59);
        path.lineTo(xFrac70,yFrac50);
        path.lineTo(xFrac75,yFrac60);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac75,yFrac60);
        path.lineTo(xFrac85,yFrac70);
        path.lineTo(xFrac80,yFrac80);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac50,yFrac59);
        path.lineTo(xFrac75,yFrac60);
        path.lineTo(xFrac80,yFrac80);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // At 800 x 600, (0,yFrac60Alias) and (0,yFrac60) are both (0,360), so this outline covers
        // the same area as the triangle (200,360), (80,420), (0,360).
        path.moveTo(xFrac25,yFrac60);
        path.lineTo(xFrac10,yFrac70);
        path.lineTo(0,yFrac60Alias);
        path.lineTo(0,yFrac60);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac10,yFrac70);
        path.lineTo(xFrac50,yFrac59);
        path.lineTo(xFrac25,yFrac60);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac50,yFrac59);
        // Here the 28 and 59 percent x values on the 60 percent line split the area under
        // (50%,59%) into narrower tiles.
        path.lineTo(xFrac28,yFrac60Alias);
        path.lineTo(xFrac59,yFrac60Alias);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac10,yFrac70);
        path.lineTo(xFrac40,yFrac80);
        path.lineTo(xFrac28,yFrac60Alias);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac40,yFrac80);
        path.lineTo(xFrac40,yFrac60Alias);
        path.lineTo(xFrac28,yFrac60Alias);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac40,yFrac80);
        path.lineTo(xFrac40,yFrac60Alias);
        path.lineTo(xFrac28,yFrac60Alias);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac40,yFrac80);
        path.lineTo(xFrac50,yFrac73);
        path.lineTo(xFrac40,yFrac60Alias);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac50,yFrac73);
        path.lineTo(xFrac40,yFrac60Alias);
        path.lineTo(xFrac59,yFrac60Alias);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac50,yFrac73);
        path.lineTo(xFrac59,yFrac60Alias);
        path.lineTo(xFrac80,yFrac80);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac50,yFrac73);
        path.lineTo(xFrac80,yFrac80);
        path.lineTo(xFrac40,yFrac80);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // Left-edge tiles from here run from y 60 to 85 percent, for example 360 to 510 px at
        // height 600.
        path.moveTo(xFrac10,yFrac70);
        path.lineTo(0,yFrac85);
        path.lineTo(0,yFrac60Alias);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac10,yFrac70);
        path.lineTo(xFrac15,yFrac80);
        path.lineTo(0,yFrac85);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac15,yFrac80);
        path.lineTo(xFrac10,yFrac70);
        path.lineTo(xFrac40,yFrac80);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(0,yFrac85);
        path.lineTo(xFrac15,yFrac80);
        path.lineTo(xFrac40,yFrac80);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        // The bottom-left corner tile: at 800 x 600 it is (0,510), (120,600), (0,600).
        path.reset();
        path.moveTo(0,yFrac85);
        path.lineTo(xFrac15,yFrac100);
        path.lineTo(0,yFrac100);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // The bottom-row tiles each have a base on y = 100 percent. At 800 x 600 this one is
        // (120,600), (200,510), (280,600), and the next ones continue at 280 to 520 and 520 to
        // 720.
        path.moveTo(xFrac15,yFrac100);
        path.lineTo(xFrac25,yFrac85);
        path.lineTo(xFrac35,yFrac100);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac35,yFrac100);
        path.lineTo(xFrac50,yFrac90);
        path.lineTo(xFrac65,yFrac100);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac65,yFrac100);
        path.lineTo(xFrac85,yFrac90);
        path.lineTo(xFrac90,yFrac100);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(0,yFrac85);
        path.lineTo(xFrac15,yFrac100);
        path.lineTo(xFrac25,yFrac85);
        lineToScaled(height,82.5f,100f,path,xFrac20);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac25,yFrac85);
        path.lineTo(xFrac35,yFrac100);
        path.lineTo(xFrac50,yFrac90);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // At 800 x 600 this triangle is (320,480), (400,540), (640,480).
        path.moveTo(xFrac40,yFrac80);
        path.lineTo(xFrac50,yFrac90);
        path.lineTo(xFrac80,yFrac80);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac50,yFrac90);
        path.lineTo(xFrac70,yFrac95);
        path.lineTo(xFrac80,yFrac80);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac25,yFrac85);
        lineToScaled(height,82.5f,100f,path,xFrac20);
        path.lineTo(xFrac40,yFrac80);
        path.lineTo(xFrac50,yFrac90);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        path.moveTo(xFrac50,yFrac90);
        lineToScaled(height,95.5f,100f,path,xFrac75);
        path.lineTo(xFrac65,yFrac100);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // At 800 x 600 this is (640,480), (680,540), (520,600), reaching the bottom edge.
        path.moveTo(xFrac80,yFrac80);
        path.lineTo(xFrac85,yFrac90);
        path.lineTo(xFrac65,yFrac100);
        path.close();
        canvas.drawPath(path,strokePaint);
        setColor(of("#"),palette[randomIndex()],strokePaint);
        path.reset();
        // This is the last stroked tile; all drawing after it is solid dots.
        path.moveTo(xFrac25,yFrac85);
        lineToScaled(height,82.5f,100f,path,xFrac20);
        path.lineTo(xFrac40,yFrac80);
        path.lineTo(xFrac50,yFrac90);
        path.close();
        canvas.drawPath(path,strokePaint);
        // Switching to FILL makes each following drawCircle a solid disc; stroke width and cap no
        // longer affect the dots.
        strokePaint.setStyle(Paint.Style.FILL);
        // The first dot layer is black with alpha 0x50 out of 0xFF, so the tile edges beneath stay
        // faintly visible through it.
        strokePaint.setColor(Color.parseColor("#50000000"));
        // Dots have radius unit, for example 10 px at width 800, centred on tile vertices. The
        // same list of centres is repeated in all three passes, so a change to one list has to be
        // mirrored in the other two to keep the layers aligned.
        canvas.drawCircle(xFrac10,yFrac70,unit,strokePaint);
        // The y value here is computed inline with float arithmetic, for example 600*95.5/100 =
        // 573.
        canvas.drawCircle(xFrac75,height*95.5f/100,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac95,unit,strokePaint);
        // The y value here is computed inline, for example 600*80.5/100 = 483.
        canvas.drawCircle(xFrac20,height*80.5f/100,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac90,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac90,unit,strokePaint);
        canvas.drawCircle(xFrac65,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac85,unit,strokePaint);
        canvas.drawCircle(xFrac35,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac15,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac15,yFrac80,unit,strokePaint);
        canvas.drawCircle(0,yFrac85,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac73,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac60Alias,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac80,unit,strokePaint);
        canvas.drawCircle(xFrac28,yFrac60Alias,unit,strokePaint);
        canvas.drawCircle(0,yFrac60Alias,unit,strokePaint);
        canvas.drawCircle(0,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac75,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac59,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac50,unit,strokePaint);
        canvas.drawCircle(0,yFrac60,unit,strokePaint);
        canvas.drawCircle(0,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac90,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac80,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac75,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac75,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac40,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac60,unit,strokePaint);
        canvas.drawCircle(0,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac20,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac60,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac60,yFrac22,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac75,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac75,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac30,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac40,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac25,unit,strokePaint);
        canvas.drawCircle(0,yFrac45,unit,strokePaint);
        canvas.drawCircle(0,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac40,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac30,unit,strokePaint);
        // The y value here is computed inline, for example 600*24.5/100 = 147.
        canvas.drawCircle(xFrac10,height*24.5f/100,unit,strokePaint);
        canvas.drawCircle(0,yFrac30,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac40,unit,strokePaint);
        canvas.drawCircle(0,yFrac45,unit,strokePaint);
        canvas.drawCircle(0,yFrac30,unit,strokePaint);
        canvas.drawCircle(0,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac35,yFrac16,unit,strokePaint);
        canvas.drawCircle(xFrac60,yFrac22,unit,strokePaint);
        canvas.drawCircle(xFrac55,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac20,yFrac19,unit,strokePaint);
        canvas.drawCircle(xFrac22,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac16,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac7,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac7,unit,strokePaint);
        canvas.drawCircle(xFrac55,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac7,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac10,unit,strokePaint);
        // This is the same x value that the top-band tile computed inline, 196 at width 800, so
        // the dot sits on that tile's corner.
        canvas.drawCircle(width*24.5f/100,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac5,unit,strokePaint);
        canvas.drawCircle(xFrac22,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac15,yFrac10,unit,strokePaint);
        // The second pass paints the same centres over the dark layer, in palette slot 4 and with
        // no blur, giving sharp dots.
        setColor(of("#"),palette[4],strokePaint);
        // The order of centres matches the first pass exactly; only the colour differs.
        canvas.drawCircle(xFrac10,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac75,height*95.5f/100,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac95,unit,strokePaint);
        canvas.drawCircle(xFrac20,height*80.5f/100,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac90,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac90,unit,strokePaint);
        canvas.drawCircle(xFrac65,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac85,unit,strokePaint);
        canvas.drawCircle(xFrac35,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac15,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac15,yFrac80,unit,strokePaint);
        canvas.drawCircle(0,yFrac85,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac73,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac60Alias,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac80,unit,strokePaint);
        canvas.drawCircle(xFrac28,yFrac60Alias,unit,strokePaint);
        canvas.drawCircle(0,yFrac60Alias,unit,strokePaint);
        canvas.drawCircle(0,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac75,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac59,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac50,unit,strokePaint);
        canvas.drawCircle(0,yFrac60,unit,strokePaint);
        canvas.drawCircle(0,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac90,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac80,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac75,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac75,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac40,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac60,unit,strokePaint);
        canvas.drawCircle(0,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac20,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac60,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac60,yFrac22,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac75,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac75,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac30,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac40,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac25,unit,strokePaint);
        canvas.drawCircle(0,yFrac45,unit,strokePaint);
        canvas.drawCircle(0,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac40,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac30,unit,strokePaint);
        // Like the first pass, this y value is computed inline, 147 at height 600.
        canvas.drawCircle(xFrac10,height*24.5f/100,unit,strokePaint);
        canvas.drawCircle(0,yFrac30,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac40,unit,strokePaint);
        canvas.drawCircle(0,yFrac45,unit,strokePaint);
        canvas.drawCircle(0,yFrac30,unit,strokePaint);
        canvas.drawCircle(0,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac35,yFrac16,unit,strokePaint);
        canvas.drawCircle(xFrac60,yFrac22,unit,strokePaint);
        canvas.drawCircle(xFrac55,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac20,yFrac19,unit,strokePaint);
        canvas.drawCircle(xFrac22,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac16,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac7,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac7,unit,strokePaint);
        canvas.drawCircle(xFrac55,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac7,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac10,unit,strokePaint);
        // This x value repeats the inline 24.5 percent computation, 196 at width 800.
        canvas.drawCircle(width*24.5f/100,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac5,unit,strokePaint);
        canvas.drawCircle(xFrac22,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac15,yFrac10,unit,strokePaint);
        // The third pass keeps the slot 4 colour and adds the 8 px NORMAL blur, which spreads each
        // dot both inside and outside its edge. The result is a soft halo drawn over the sharp dot
        // beneath.
        strokePaint.setMaskFilter(blurMask);
        // The same centres again, now blurred; the mask filter stays on the paint until the reset
        // below.
        canvas.drawCircle(xFrac10,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac75,height*95.5f/100,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac95,unit,strokePaint);
        canvas.drawCircle(xFrac20,height*80.5f/100,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac90,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac90,unit,strokePaint);
        canvas.drawCircle(xFrac65,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac85,unit,strokePaint);
        canvas.drawCircle(xFrac35,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac15,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac15,yFrac80,unit,strokePaint);
        canvas.drawCircle(0,yFrac85,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac73,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac60Alias,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac80,unit,strokePaint);
        canvas.drawCircle(xFrac28,yFrac60Alias,unit,strokePaint);
        canvas.drawCircle(0,yFrac60Alias,unit,strokePaint);
        canvas.drawCircle(0,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac75,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac59,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac50,unit,strokePaint);
        canvas.drawCircle(0,yFrac60,unit,strokePaint);
        canvas.drawCircle(0,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac100,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac90,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac80,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac75,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac70,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac75,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac40,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac60,unit,strokePaint);
        canvas.drawCircle(0,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac25,yFrac60,unit,strokePaint);
        canvas.drawCircle(xFrac20,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac60,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac60,yFrac22,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac75,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac45,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac75,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac30,unit,strokePaint);
        canvas.drawCircle(xFrac85,yFrac35,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac40,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac25,unit,strokePaint);
        canvas.drawCircle(0,yFrac45,unit,strokePaint);
        canvas.drawCircle(0,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac50,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac40,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac30,unit,strokePaint);
        // This y value is computed inline once more, 147 at height 600.
        canvas.drawCircle(xFrac10,height*24.5f/100,unit,strokePaint);
        canvas.drawCircle(0,yFrac30,unit,strokePaint);
        canvas.drawCircle(xFrac10,yFrac40,unit,strokePaint);
        canvas.drawCircle(0,yFrac45,unit,strokePaint);
        canvas.drawCircle(0,yFrac30,unit,strokePaint);
        canvas.drawCircle(0,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac25,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac35,yFrac16,unit,strokePaint);
        canvas.drawCircle(xFrac60,yFrac22,unit,strokePaint);
        canvas.drawCircle(xFrac55,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac20,yFrac19,unit,strokePaint);
        canvas.drawCircle(xFrac22,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac16,unit,strokePaint);
        canvas.drawCircle(xFrac80,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac90,yFrac7,unit,strokePaint);
        canvas.drawCircle(xFrac100,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac70,yFrac7,unit,strokePaint);
        canvas.drawCircle(xFrac55,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac50,yFrac7,unit,strokePaint);
        canvas.drawCircle(xFrac40,yFrac10,unit,strokePaint);
        // This x value is computed inline once more, 196 at width 800.
        canvas.drawCircle(width*24.5f/100,yFrac10,unit,strokePaint);
        canvas.drawCircle(xFrac30,yFrac5,unit,strokePaint);
        canvas.drawCircle(xFrac22,yFrac12,unit,strokePaint);
        canvas.drawCircle(xFrac15,yFrac10,unit,strokePaint);
        // reset clears the mask filter, path effect, style and colour. Without it, the blur would
        // still be on strokePaint when the next onDraw strokes its tiles, because the start of
        // onDraw does not clear the mask filter.
        strokePaint.reset();
        // reset also drops the anti-alias flag given in the constructor, so it is turned back on
        // here.
        strokePaint.setAntiAlias(true);
        // The paint is left as an anti-aliased fill in slot 4's colour. The next onDraw replaces
        // style, width, cap, path effect and colour before stroking any tile.
        setColor(of("#"),palette[4],strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Returns 40 whatever palette or size the view was built with.
     */
    @Override
    public int getDefaultBrightness(){
        return 40;
    }
}
