/*
 * Draws a fixed emblem on a black background: two centred squares, trunk lines with polylines
 * ending in dots above them, and groups of polylines beside and below them, mostly mirrored left
 * and right. Every coordinate comes from the view's width and height. The constructor picks the
 * colour and computes all fractional lengths once. onDraw reuses one Paint and one Path and
 * reassigns the working fields centerX, baseY, unitSize, strokeRadius and doubleUnit as it moves
 * between sections, so the order of those sections matters. setBrightness rebuilds the colour from
 * colorPair[0] and redraws; painting reads only that first entry.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.geometry.PathPoints;
import app.path.PathHelper;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

/**
 * 该类用来显示一个标志图形
 *
 */
public final class GlyphView extends BasePatternView {
    /**
     * Vertical centre of the two squares, three quarters of the height (450 for height 600).
     * Android canvas y grows downward, so the upper branches are placed by subtracting from it and
     * the lower groups by adding to it.
     */
    public float mainBaseY;// 基准点
    /**
     * Working anchor that onDraw moves. It starts at mainBaseY, drops to mainBaseY minus the inner
     * square's half-side for the branches and the side groups, and returns to mainBaseY for the
     * group below the squares.
     */
    public float baseY;// 当前基准点
    public final float width, height;
    /**
     * Grid lengths: cell is width / 30 and most of the others are multiples of it, while the row
     * values are fractions of the height. For width 300 and height 600: cell 10, threeHalfCell 15,
     * sevenHalfCell 35, elevenHalfCell 55, rowSmall 50, rowTen 60, rowTiny 24 and tinyGap 4.
     * cellUnit always equals cell.
     */
    public final float cell, rowSmall, rowTen, rowNine, rowSeven, rowTiny, tinyGap, quarterCell, threeHalfCell,
            fiveCell, threeCell, twoCell, fourCell, eightCell, elevenHalfCell, sevenHalfCell, halfCell, nineHalfCell,
            cellUnit;

    /**
     * Width fractions used mostly as downward offsets in the lower groups. With width 300: tinyW
     * 5, smallW about 11.1, sixthW 50, twelfthW 25, smallestW about 8.6 and minorW 12.
     */
    public final float tinyW, smallW, sixthW, twelfthW, smallestW, minorW;// 宽度
    public float sixtiethH, thirtyFifthH, thirtiethH;// 高度
    public final float eighthH, fifteenthH, twentiethH, thirteenthH, twentySeventhH;
    /**
     * Equal to width / 15, the outer square's half-side, so mainBaseY ± ringOffset lies on that
     * square's top and bottom edges and width / 2 ± ringOffset on its sides. The side groups start
     * from those side edges.
     */
    public float ringOffset;// 间距
    /**
     * Base radius for the end dots. It is quarterCell for the upper branches, which draw their
     * dots at 5/4 of it, and cell / 5 from the side groups onward.
     */
    public float strokeRadius;// 圆点半径
    /**
     * centerX, unitSize, baseY and doubleUnit are scratch values that onDraw sets before each use.
     * Their values between frames carry no meaning.
     */
    public float centerX;
    public float unitSize;
    public float thirdBaseY, fifthBaseY, sixthBaseY, doubleUnit;
    /**
     * Reused for every shape in onDraw, so nothing is allocated per frame. The style and path
     * contents carry over from one shape to the next unless they are changed or reset.
     */
    public final Paint paint;
    public final Path path;
    /**
     * Colour strings, of which only index 0 is read. The array holds either a whole pair from
     * getPossibleColorList or a one-element array built from a suffix or a brightness.
     */
    public String[] colorPair;
    public final String colorSuffix;// 直接指定颜色时拼接的后缀

    /**
     * @param colorSuffix 如果colorIndex == -1且colorSuffix不为null，那么颜色值由colorSuffix拼接生成，
     *                    否则colorIndex为可选颜色列表的索引，索引无效时使用列表第一项
     */
    public GlyphView(Context context, float width, float height, int colorIndex, String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;
        // A suffix is used only when colorIndex is exactly -1 and the suffix is non-null. The
        // alpha passed is 30, the same value getDefaultBrightness returns, and the result is a
        // one-element array.
        if (colorIndex == -1 && colorSuffix != null) {// 直接指定颜色
            colorPair = new String[]{ColorText.withAlpha(30, StringBuilders.of("#"), colorSuffix)};
        } else {
            // Otherwise the entry at colorIndex is taken when it is in range, and any other index
            // falls back to entry 0, including -1 with a null suffix. The list below has one
            // entry, so colorIndex 3, for example, also yields entry 0.
            List<String[]> colorPairs = getPossibleColorList();
            if (colorPairs != null && colorIndex >= 0 && colorIndex < colorPairs.size()) {
                colorPair = colorPairs.get(colorIndex);
            } else {
                colorPair = colorPairs.get(0);
            }
        }
        // 视图按30列、12行划分
        this.width = width;
        this.height = height;
        // These lengths come from the width and height passed to the constructor, not from the
        // laid-out size. onDraw uses only these fields, so the emblem keeps the constructor size
        // whatever size the view gets.
        cell = this.width / 30;
        rowSmall = this.height / 12;
        rowTen = this.height / 10;
        rowNine = this.height / 9;
        rowSeven = this.height / 7;
        rowTiny = this.height / 25;
        tinyGap = this.height / 150;
        quarterCell = cell / 4;
        threeHalfCell = cell * 3 / 2;
        fiveCell = cell * 5;
        threeCell = cell * 3;
        ringOffset = this.width / 15;
        twoCell = cell * 2;
        fourCell = cell * 4;
        eightCell = cell * 8;
        elevenHalfCell = cell * 11 / 2;
        sevenHalfCell = cell * 7 / 2;
        halfCell = cell / 2;
        nineHalfCell = cell * 9 / 2;
        cellUnit = cell;
        // tiny width
        tinyW = this.width / 60;
        // small width
        smallW = this.width / 27;
        sixthW = this.width / 6;
        twelfthW = this.width / 12;
        smallestW = this.width / 35;
        minorW = this.width / 25;
        // 主要基准点
        mainBaseY = this.height * 3 / 4;
        thirdBaseY = this.height / 3;
        fifthBaseY = this.height / 5;
        sixthBaseY = this.height / 6;
        // height
        sixtiethH = this.height / 60;
        thirtyFifthH = this.height / 35;
        thirtiethH = this.height / 30;
        eighthH = this.height / 8;
        fifteenthH = this.height / 15;
        twentiethH = this.height / 20;
        thirteenthH = this.height / 13;
        twentySeventhH = this.height / 27;
        // Anti-aliasing smooths the thin diagonal strokes and the small dots.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Matches the alpha 30 that the constructor passes along with a colour suffix.
     */
    @Override
    public int getDefaultBrightness() {
        // This default brightness is the value setBrightness receives before any user change.
        return 30;
    }

    @Override
    public final void setBrightness(int brightness) {
        // The new colour is "#" followed by the brightness as hex and then the RGB of the current
        // colour, so only the alpha changes. The view redraws immediately.
        colorPair = new String[]{(StringBuilders.of("#").append(HexFormat.toHex(brightness)).append(rgbOf(colorPair[0])).toString())};
        invalidate();
    }

    @Override
    public final void prepare() {
        // 该类不需要该操作
    }

    /**
     * Builds a new list on each call with one pair of #AARRGGBB strings. The constructor indexes
     * into it, and onDraw parses the first string of the chosen pair.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#4D00ff00", "#4Dffffff"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景色
        canvas.drawColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
        // whatever the suffix or brightness path produced must form a valid colour string.
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width is an eighth of a cell (1.25 for cell 10) and stays the same for the
        // whole draw.
        paint.setStrokeWidth(cell / 8);
        // 绘制标志
        // base 空心大方块
        unitSize = width / 15;
        baseY = mainBaseY;
        centerX = width / 2;
        // Upper-branch dots use 5/4 of this quarter cell, for example 5 × 2.5 / 4 = 3.125 for cell
        // 10.
        strokeRadius = quarterCell;
        canvas.drawRect(centerX - unitSize, baseY - unitSize, centerX + unitSize, baseY + unitSize, paint);
        // base 空心中方块
        unitSize = width / 18;
        canvas.drawRect(centerX - unitSize, baseY - unitSize, centerX + unitSize, baseY + unitSize, paint);
        // base 中间竖线
        baseY = mainBaseY - unitSize;
        canvas.drawLine(centerX, mainBaseY - ringOffset, centerX, baseY - thirdBaseY, paint);
        // base 中间竖线右边折线
        centerX = width / 2 + unitSize / 2;
        canvas.drawLine(centerX, mainBaseY - ringOffset, centerX, baseY - fifthBaseY, paint);
        path.reset();
        path.moveTo(centerX, baseY - fifthBaseY);
        // DrawHelper.lineToDivided supplies the first segment. The path then steps outward by
        // threeHalfCell and then fiveCell past twice unitSize, rising at each step, and ends at a
        // dot.
        DrawHelper.lineToDivided(height, 16, baseY - sixthBaseY, path, centerX + unitSize * 2);
        path.lineTo(centerX + unitSize * 2, baseY - sixthBaseY - rowSmall);
        path.lineTo(centerX + unitSize * 2 + threeHalfCell, baseY - sixthBaseY - rowTen);
        path.lineTo(centerX + unitSize * 2 + threeHalfCell, baseY - sixthBaseY - rowNine);
        path.lineTo(centerX + unitSize * 2 + threeHalfCell, baseY - sixthBaseY - eighthH);
        path.lineTo(centerX + unitSize * 2 + fiveCell, baseY - sixthBaseY - eighthH - thirtyFifthH);
        path.lineTo(centerX + unitSize * 2 + fiveCell, baseY - sixthBaseY - eighthH - rowTiny);
        canvas.drawPath(path, paint);
        // The end dot is drawn with FILL, and the style goes back to STROKE because a path drawn
        // with FILL would be filled instead of outlined.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + unitSize * 2 + fiveCell, baseY - sixthBaseY - eighthH - rowTiny,
                5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 第三折线
        path.reset();
        // This branch starts at the same point as the previous polyline's vertex at threeHalfCell
        // and rowTen, so it forks from that polyline.
        path.moveTo(centerX + unitSize * 2 + threeHalfCell, baseY - sixthBaseY - rowTen);
        path.lineTo(centerX + unitSize * 2 + threeCell, baseY - sixthBaseY - rowNine + sixtiethH);
        path.lineTo(centerX + unitSize * 2 + fiveCell, baseY - sixthBaseY - rowNine);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + unitSize * 2 + fiveCell, baseY - sixthBaseY - rowNine, 5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第四折线
        path.reset();
        // ColorText.moveToAbove sets the start, one cell right of the trunk. The branch then rises
        // by thirtyFifthH and bends out to 2¼ cells.
        ColorText.moveToAbove(height, 120, baseY - fifthBaseY, path, centerX + cell);
        path.lineTo(centerX + cell, baseY - fifthBaseY - thirtyFifthH);
        path.lineTo(centerX + cell * 2 + quarterCell, baseY - fifthBaseY - rowTiny);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + cell * 2 + quarterCell, baseY - fifthBaseY - rowTiny, 5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第五折线
        path.reset();
        // centerX returns to the exact centre, so this branch starts on the centre line at baseY −
        // fifthBaseY − thirtyFifthH.
        centerX = width / 2;
        path.moveTo(centerX, baseY - fifthBaseY - thirtyFifthH);
        path.lineTo(centerX + threeHalfCell, baseY - fifthBaseY - rowTiny);
        path.lineTo(centerX + threeHalfCell, baseY - fifthBaseY - rowSmall);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + threeHalfCell, baseY - fifthBaseY - rowSmall, 5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第六折线
        path.reset();
        ColorText.moveToAbove(height, 18, baseY - fifthBaseY, path, centerX + threeHalfCell);
        path.lineTo(centerX + fourCell, baseY - fifthBaseY - rowSmall);
        path.lineTo(centerX + fourCell, baseY - fifthBaseY - rowSeven);
        canvas.drawPath(path, paint);
        // With STROKE kept, this end mark is a ring. Its centre sits half a strokeRadius above the
        // path's end.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX + fourCell, (float) (baseY - fifthBaseY - rowSeven - strokeRadius / 2),
                5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第七折线
        path.reset();
        // This branch starts on the previous branch's vertical at the rowNine level and goes out
        // to eightCell. PathHelper.lineToScaled finishes it, and the dot sits at baseY − 2 ×
        // fifthBaseY, about 193.3 in the example.
        path.moveTo(centerX + fourCell, baseY - fifthBaseY - rowNine);
        path.lineTo(centerX + eightCell, baseY - fifthBaseY - rowSeven - tinyGap);
        PathHelper.lineToScaled(baseY, fifthBaseY, fifthBaseY, path, centerX + eightCell);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + eightCell, baseY - fifthBaseY - fifthBaseY, 5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第八折线
        path.reset();
        // The x comes from PathPoints.proportion with cell, 13 and 2 around centerX. The polyline
        // rises to the sixthBaseY level, then steps out to elevenHalfCell and ends at a dot.
        path.moveTo(PathPoints.proportion(cell, 13, 2, centerX), baseY - fifthBaseY - rowSeven + tinyGap);
        path.lineTo(PathPoints.proportion(cell, 13, 2, centerX), baseY - fifthBaseY - sixthBaseY);
        path.lineTo(centerX + elevenHalfCell, baseY - fifthBaseY - sixthBaseY - sixtiethH);
        path.lineTo(centerX + elevenHalfCell, baseY - fifthBaseY - sixthBaseY - fifteenthH);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + elevenHalfCell, baseY - fifthBaseY - sixthBaseY - fifteenthH, 5 * strokeRadius / 4,
                paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第九折线
        path.reset();
        // ColorText.moveToAbove sets a start near the centre, then DrawHelper.lineToDivided and
        // one vertical segment reach two and a half cells right. The branch ends at a ring half a
        // strokeRadius above its top.
        ColorText.moveToAbove(height, 3, baseY, path, centerX);
        DrawHelper.lineToDivided(height, 40, baseY - thirdBaseY, path, centerX + fiveCell / 2);
        path.lineTo(centerX + fiveCell / 2, baseY - thirdBaseY - fifteenthH);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX + fiveCell / 2, (float) (baseY - thirdBaseY - fifteenthH - strokeRadius / 2),
                5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // base 5 中间竖线左边折线
        path.reset();
        // Left half: the trunk moves to the mirrored x, width / 2 − unitSize / 2. The branches
        // below repeat the right-hand ones with their x offsets subtracted instead of added.
        centerX = width / 2 - unitSize / 2;
        canvas.drawLine(centerX, mainBaseY - ringOffset, centerX, baseY - fifthBaseY, paint);
        // Twice the inner half-side, about 33.3 for width 300, used as the left branches' outward
        // step.
        doubleUnit = unitSize * 2;
        path.moveTo(centerX, baseY - fifthBaseY);
        DrawHelper.lineToDivided(height, 16, baseY - sixthBaseY, path, centerX - doubleUnit);
        path.lineTo(centerX - doubleUnit, baseY - sixthBaseY - rowSmall);
        path.lineTo(centerX - doubleUnit - threeHalfCell, baseY - sixthBaseY - rowTen);
        path.lineTo(centerX - doubleUnit - threeHalfCell, baseY - sixthBaseY - rowNine);
        path.lineTo(centerX - doubleUnit - threeHalfCell, baseY - sixthBaseY - eighthH);
        path.lineTo(centerX - doubleUnit - fiveCell, baseY - sixthBaseY - eighthH - thirtyFifthH);
        path.lineTo(centerX - doubleUnit - fiveCell, baseY - sixthBaseY - eighthH - rowTiny);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX - doubleUnit - fiveCell, (float) (baseY - sixthBaseY - eighthH - rowTiny - strokeRadius / 2),
                5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 第三折线
        path.reset();
        path.moveTo(centerX - doubleUnit - threeHalfCell, baseY - sixthBaseY - rowTen);
        path.lineTo(centerX - doubleUnit - threeCell, baseY - sixthBaseY - rowNine + sixtiethH);
        path.lineTo(centerX - doubleUnit - fiveCell, baseY - sixthBaseY - rowNine);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - doubleUnit - fiveCell, baseY - sixthBaseY - rowNine, 5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第四折线
        path.reset();
        ColorText.moveToAbove(height, 120, baseY - fifthBaseY, path, centerX - cell);
        path.lineTo(centerX - cell, baseY - fifthBaseY - thirtyFifthH);
        path.lineTo(centerX - twoCell - quarterCell, baseY - fifthBaseY - rowTiny);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - twoCell - quarterCell, baseY - fifthBaseY - rowTiny, 5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第五折线
        path.reset();
        // Back to the exact centre for the mirrored branch that starts on the centre line.
        centerX = width / 2;
        path.moveTo(centerX, baseY - fifthBaseY - thirtyFifthH);
        path.lineTo(centerX - threeHalfCell, baseY - fifthBaseY - rowTiny);
        path.lineTo(centerX - threeHalfCell, baseY - fifthBaseY - rowSmall);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - threeHalfCell, baseY - fifthBaseY - rowSmall, 5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第六折线
        path.reset();
        ColorText.moveToAbove(height, 18, baseY - fifthBaseY, path, centerX - threeHalfCell);
        path.lineTo(centerX - fourCell, baseY - fifthBaseY - rowSmall);
        path.lineTo(centerX - fourCell, baseY - fifthBaseY - rowSeven);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX - fourCell, (float) (baseY - fifthBaseY - rowSeven - strokeRadius / 2),
                5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第七折线
        path.moveTo(centerX - fourCell, baseY - fifthBaseY - rowNine);
        path.lineTo(centerX - eightCell, baseY - fifthBaseY - rowSeven - tinyGap);
        PathHelper.lineToScaled(baseY, fifthBaseY, fifthBaseY, path, centerX - eightCell);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - eightCell, baseY - fifthBaseY - fifthBaseY, 5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第八折线
        path.reset();
        // GeometryHelper.scaleDown takes the same arguments the right side passes to
        // PathPoints.proportion.
        path.moveTo(GeometryHelper.scaleDown(cell, 13, 2, centerX), baseY - fifthBaseY - rowSeven + tinyGap);
        path.lineTo(GeometryHelper.scaleDown(cell, 13, 2, centerX), baseY - fifthBaseY - sixthBaseY);
        path.lineTo(centerX - elevenHalfCell, baseY - fifthBaseY - sixthBaseY - sixtiethH);
        path.lineTo(centerX - elevenHalfCell, baseY - fifthBaseY - sixthBaseY - fifteenthH);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - elevenHalfCell, baseY - fifthBaseY - sixthBaseY - fifteenthH, 5 * strokeRadius / 4,
                paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第一折线
        path.reset();
        // Three more branches, and the first starts at the top of the centre line, baseY −
        // thirdBaseY. The third starts at rowTen on the second's vertical between fifteenthH and
        // eighthH (60 lies between 40 and 75), so it forks from it.
        path.moveTo(centerX, baseY - thirdBaseY);
        DrawHelper.lineToDivided(height, 40, baseY - thirdBaseY, path, centerX - twoCell);
        path.lineTo(centerX - twoCell, baseY - thirdBaseY - rowTen);
        path.lineTo(centerX - sevenHalfCell, baseY - thirdBaseY - eighthH);
        path.lineTo(centerX - sevenHalfCell, baseY - thirdBaseY - sixthBaseY);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - sevenHalfCell, baseY - thirdBaseY - sixthBaseY, 5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第二折线
        path.reset();
        path.moveTo(centerX - twoCell, baseY - thirdBaseY - twentiethH);
        path.lineTo(centerX - halfCell, baseY - thirdBaseY - fifteenthH);
        path.lineTo(centerX - halfCell, baseY - thirdBaseY - eighthH);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // This ring uses strokeRadius itself rather than 5/4 of it.
        canvas.drawCircle(centerX - halfCell, (float) (baseY - thirdBaseY - eighthH - strokeRadius / 2), strokeRadius,
                paint);
        paint.setStyle(Paint.Style.STROKE);
        // third 第三折线
        path.reset();
        path.moveTo(centerX - halfCell, baseY - thirdBaseY - rowTen);
        path.lineTo(centerX + cell, baseY - thirdBaseY - rowNine);
        path.lineTo(centerX + cell, baseY - thirdBaseY - sixthBaseY);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + cell, baseY - thirdBaseY - sixthBaseY, 5 * strokeRadius / 4, paint);
        paint.setStyle(Paint.Style.STROKE);

        // 两条横线
        path.reset();
        // Side and lower groups use the smaller dot radius cell / 5, which is 2 for cell 10. baseY
        // is still the inner square's top edge here.
        strokeRadius = cell / 5;
        // The right group starts at the outer square's right edge, width / 2 + ringOffset (170 for
        // width 300), and reaches six cells beyond it.
        centerX = width / 2 + ringOffset;
        path.moveTo(centerX, baseY + cellUnit);
        path.lineTo(centerX + twoCell, baseY + cellUnit);
        path.lineTo(centerX + threeCell, baseY + cellUnit - tinyW);
        path.lineTo(centerX + nineHalfCell, baseY + cellUnit - tinyW);
        // cellUnit − cellUnit cancels, so this vertex and its dot lie at baseY itself.
        path.lineTo(centerX + fiveCell, baseY + cellUnit - cellUnit);
        path.lineTo(centerX + cell * 6, baseY + cellUnit - cellUnit);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + cell * 6, baseY + cellUnit - cellUnit, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 下面横折线
        path.reset();
        path.moveTo(centerX + sevenHalfCell, baseY + cellUnit - tinyW);
        // This polyline forks from the first one's segment at the baseY + cellUnit − tinyW level
        // and runs down to smallW below baseY.
        path.lineTo(centerX + fourCell, baseY + smallW);
        path.lineTo(centerX + elevenHalfCell, baseY + smallW);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + elevenHalfCell, baseY + smallW, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 上面横折线
        path.reset();
        path.moveTo(centerX + nineHalfCell + quarterCell, baseY + smallW);
        path.lineTo(centerX + fiveCell, baseY + ringOffset);
        path.lineTo(centerX + 6 * cell, baseY + ringOffset);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + 6 * cell, baseY + ringOffset, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 中间横折线
        path.reset();
        path.moveTo(centerX + twoCell, baseY + cellUnit);
        path.lineTo(centerX + threeCell, baseY + ringOffset);
        path.lineTo(centerX + fourCell, baseY + ringOffset);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + fourCell, baseY + ringOffset, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 最下面折线
        path.reset();
        path.moveTo(centerX, baseY + ringOffset);
        path.lineTo(centerX + twoCell, baseY + ringOffset);
        // GeometryHelper.lineToInverse with width and 10 adds the last vertex. The dot is drawn at
        // baseY + width / 10, 30 below baseY for width 300.
        GeometryHelper.lineToInverse(width, 10, baseY, path, centerX + threeCell);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + threeCell, baseY + width / 10, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 中间折线
        path.reset();
        path.moveTo(centerX + cell, baseY + ringOffset);
        GeometryHelper.lineToInverse(width, 10, baseY, path, centerX + twoCell);
        // Successive lineToInverse calls with divisors 10, 8 and 7 add the bends before the path
        // reaches sixthW − tinyW below baseY.
        GeometryHelper.lineToInverse(width, 8, baseY, path, centerX + threeHalfCell);
        GeometryHelper.lineToInverse(width, 7, baseY, path, centerX + fourCell / 2);
        path.lineTo(centerX + fourCell, baseY + sixthW - tinyW);
        path.lineTo(centerX + 5 * cell, baseY + sixthW + tinyW);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + 5 * cell, baseY + sixthW + tinyW, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 左右镜像的两条横线
        path.reset();
        // The left group mirrors the right group about the outer square's left edge, width / 2 −
        // ringOffset (130 for width 300).
        centerX = width / 2 - ringOffset;
        path.moveTo(centerX, baseY + cellUnit);
        path.lineTo(centerX - twoCell, baseY + cellUnit);
        path.lineTo(centerX - threeCell, baseY + cellUnit - tinyW);
        path.lineTo(centerX - nineHalfCell, baseY + cellUnit - tinyW);
        path.lineTo(centerX - fiveCell, baseY + cellUnit - cellUnit);
        path.lineTo(centerX - 6 * cell, baseY + cellUnit - cellUnit);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - 6 * cell, baseY + cellUnit - cellUnit, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 下面横折线
        path.reset();
        path.moveTo(centerX - sevenHalfCell, baseY + cellUnit - tinyW);
        path.lineTo(centerX - fourCell, baseY + smallW);
        path.lineTo(centerX - elevenHalfCell, baseY + smallW);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - elevenHalfCell, baseY + smallW, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 上面横折线
        path.reset();
        path.moveTo(centerX - nineHalfCell + quarterCell, baseY + smallW);
        path.lineTo(centerX - fiveCell, baseY + ringOffset);
        path.lineTo(centerX - 6 * cell, baseY + ringOffset);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - 6 * cell, baseY + ringOffset, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 中间横折线
        path.reset();
        path.moveTo(centerX - twoCell, baseY + cellUnit);
        path.lineTo(centerX - threeCell, baseY + ringOffset);
        path.lineTo(centerX - fourCell, baseY + ringOffset);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - fourCell, baseY + ringOffset, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 最下面折线
        path.reset();
        path.moveTo(centerX, baseY + ringOffset);
        path.lineTo(centerX - twoCell, baseY + ringOffset);
        GeometryHelper.lineToInverse(width, 10, baseY, path, centerX - threeCell);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // This dot matches the right side's, at baseY + width / 10.
        canvas.drawCircle(centerX - threeCell, baseY + width / 10, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 中间折线
        path.reset();
        path.moveTo(centerX - cell, baseY + ringOffset);
        GeometryHelper.lineToInverse(width, 10, baseY, path, centerX - twoCell);
        GeometryHelper.lineToInverse(width, 8, baseY, path, centerX - threeHalfCell);
        GeometryHelper.lineToInverse(width, 7, baseY, path, centerX - fourCell / 2);
        path.lineTo(centerX - fourCell, baseY + sixthW - tinyW);
        path.lineTo(centerX - 5 * cell, baseY + sixthW + tinyW);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - 5 * cell, baseY + sixthW + tinyW, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 纵向对称三条折线
        path.reset();
        // Lower centre group: x returns to the middle and baseY to mainBaseY. These polylines hang
        // from the outer square's bottom edge at mainBaseY + ringOffset (470 in the example).
        centerX = width / 2;
        baseY = mainBaseY;
        path.moveTo(centerX, baseY + ringOffset);
        path.lineTo(centerX, baseY + ringOffset + thirtiethH);
        path.lineTo(centerX + cell, baseY + ringOffset + rowTiny);
        path.lineTo(centerX + cell, baseY + ringOffset + fifteenthH);
        path.lineTo(centerX + threeHalfCell, baseY + ringOffset + thirteenthH);
        path.lineTo(centerX + threeHalfCell, baseY + ringOffset + rowTen);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + threeHalfCell, baseY + ringOffset + rowTen, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // DrawHelper.lineToFrom and GeometryHelper.lineToInverse, both with height, supply the
        // start and the bend of this polyline before it drops to rowSmall.
        DrawHelper.lineToFrom(height, 19, baseY + ringOffset, path, centerX + cell);
        GeometryHelper.lineToInverse(height, 17, baseY + ringOffset, path, centerX + halfCell);
        path.lineTo(centerX + halfCell, baseY + ringOffset + rowSmall);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + halfCell, baseY + ringOffset + rowSmall, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // This polyline starts at fifteenthH on the previous one's vertical half a cell right of
        // centre and returns to the centre line.
        path.moveTo(centerX + halfCell, baseY + ringOffset + fifteenthH);
        path.lineTo(centerX, baseY + ringOffset + thirteenthH);
        path.lineTo(centerX, baseY + ringOffset + rowTen);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, baseY + ringOffset + rowTen, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // This polyline leaves the centre line's first segment at thirtiethH and goes one cell
        // left.
        path.moveTo(centerX, baseY + ringOffset + thirtiethH);
        path.lineTo(centerX - cell, baseY + ringOffset + twentiethH);
        path.lineTo(centerX - cell, baseY + ringOffset + thirteenthH);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - cell, baseY + ringOffset + thirteenthH, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 角上中间的折线
        path.reset();
        path.moveTo(centerX + halfCell, baseY + ringOffset);
        path.lineTo(centerX + halfCell, baseY + ringOffset + thirtyFifthH);
        path.lineTo(centerX + twoCell, baseY + ringOffset + twentySeventhH);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - fourCell, baseY + ringOffset + twelfthW, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 外层折线
        path.reset();
        // This polyline zigzags between the smallestW and minorW depths below the square's bottom,
        // then drops to ringOffset and ends four cells out at twelfthW.
        path.moveTo(centerX + halfCell, baseY + ringOffset + smallestW);
        path.lineTo(centerX + threeHalfCell, baseY + ringOffset + minorW);
        path.lineTo(centerX + twoCell, baseY + ringOffset + smallestW);
        path.lineTo(centerX + threeCell, baseY + ringOffset + minorW);
        path.lineTo(centerX + threeCell, baseY + ringOffset + ringOffset);
        path.lineTo(centerX + fourCell, baseY + ringOffset + twelfthW);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + fourCell, baseY + ringOffset + twelfthW, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 角上中间的折线（左侧）
        path.reset();
        // Left counterparts of the corner and outer polylines, with x offsets subtracted.
        path.moveTo(centerX - halfCell, baseY + ringOffset);
        path.lineTo(centerX - halfCell, baseY + ringOffset + thirtyFifthH);
        path.lineTo(centerX - twoCell, baseY + ringOffset + twentySeventhH);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - twoCell, baseY + ringOffset + twentySeventhH, strokeRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // 外层折线
        path.reset();
        path.moveTo(centerX - halfCell, baseY + ringOffset + smallestW);
        path.lineTo(centerX - threeHalfCell, baseY + ringOffset + minorW);
        path.lineTo(centerX - twoCell, baseY + ringOffset + smallestW);
        path.lineTo(centerX - threeCell, baseY + ringOffset + minorW);
        path.lineTo(centerX - threeCell, baseY + ringOffset + ringOffset);
        path.lineTo(centerX - fourCell, baseY + ringOffset + twelfthW);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // The paint stays in FILL after this dot. onDraw sets STROKE again near its start, before
        // the first shape.
        canvas.drawCircle(centerX - fourCell, baseY + ringOffset + twelfthW, strokeRadius, paint);
    }
}
