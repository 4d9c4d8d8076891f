package app.melsanex;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page-change effects of the pager animation setting, by number: 1 zoom, 2 gate, 3 depth,
 * 4 pop, 5 vertical flip, 6 horizontal flip, 7 clock, 8 cube (9, none, has no transformer).
 * A position of 0 is the page in view, -1 one page to the left and 1 one page to the right.
 */
public final class PageEffectTransformer implements ViewPager.PageTransformer {

    public final int effect;

    public PageEffectTransformer(int effect) {
        this.effect = effect;
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        // Every effect starts from an untouched page.
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setPivotX(width / 2f);
        page.setPivotY(height / 2f);
        if (position < -1f || position > 1f) {
            // Pages out of view are hidden, so a rotated or scaled page never shows at an edge.
            page.setAlpha(0f);
            return;
        }
        float abs = Math.abs(position);
        switch (effect) {
            case 1: {
                // Zoom: the pages shrink to 85% while they slide and fade towards half alpha.
                float scale = Math.max(0.85f, 1f - abs);
                float vMargin = height * (1f - scale) / 2f;
                float hMargin = width * (1f - scale) / 2f;
                page.setTranslationX(position < 0 ? hMargin - vMargin / 2f : -hMargin + vMargin / 2f);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
                break;
            }
            case 2: {
                // Gate: each page swings on its outer edge like a gate leaf.
                page.setTranslationX(-position * width);
                page.setPivotX(position < 0 ? 0f : width);
                page.setRotationY(90f * position);
                break;
            }
            case 3: {
                // Depth: the leaving page slides normally; the coming one fades in from behind.
                if (position > 0) {
                    float scale = 0.75f + 0.25f * (1f - abs);
                    page.setAlpha(1f - position);
                    page.setTranslationX(-position * width);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
                break;
            }
            case 4: {
                // Pop: the pages stay in place and grow out of the centre while the other one
                // shrinks away.
                page.setTranslationX(-position * width);
                page.setScaleX(1f - abs);
                page.setScaleY(1f - abs);
                page.setAlpha(1f - abs);
                break;
            }
            case 5: {
                // Vertical flip: the pages turn over around the horizontal axis.
                page.setTranslationX(-position * width);
                // The camera distance grows with the width, so wide pages do not look stretched or
                // clipped while turning in 3D.
                page.setCameraDistance(width * 20f);
                page.setRotationX(180f * position);
                // At abs 0.5 the page has turned 90 degrees and is edge-on. It is hidden beyond
                // that, so its back never shows.
                page.setAlpha(abs < 0.5f ? 1f : 0f);
                break;
            }
            case 6: {
                // Horizontal flip: the pages turn over around the vertical axis.
                page.setTranslationX(-position * width);
                page.setCameraDistance(width * 20f);
                page.setRotationY(180f * position);
                page.setAlpha(abs < 0.5f ? 1f : 0f);
                break;
            }
            case 7: {
                // Clock: the pages turn around the bottom centre like a clock hand.
                page.setTranslationX(-position * width);
                page.setPivotX(width / 2f);
                page.setPivotY(height);
                page.setRotation(90f * position);
                break;
            }
            case 8: {
                // Cube: the pages are the faces of a cube turning on its vertical axis.
                page.setCameraDistance(width * 20f);
                // No slide is cancelled here. Each page turns on the edge it shares with its
                // neighbour: the right edge for the left page, the left edge for the right page.
                page.setPivotX(position < 0 ? width : 0f);
                page.setRotationY(90f * position);
                break;
            }
            // 9 and any other number leave the page in its reset state, so it slides plainly.
            default:
                break;
        }
    }
}
