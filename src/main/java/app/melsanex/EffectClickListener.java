package app.melsanex;

import android.view.View;

import com.lw.anglelauncher2.R;

import java.util.Timer;

import app.format.HexFormat;

/**
 * Tile click: stores the chosen effect, resets the preview pager and flips it twice to show the
 * effect.
 */
public final class EffectClickListener implements View.OnClickListener
{
    public final PagerAnimationPanel outer;
    public final int effectIndex;

    @Override
    public final void onClick(View view) {
        outer.adapter = outer.new EffectPagerAdapter();
        PagerAnimationPanel.pager.setAdapter(outer.adapter);

        outer.selectedEffect = effectIndex;
        outer.pendingChange = true;
        outer.theme.putIntPref(R.string.pref_key__pager_animation_number, outer.selectedEffect);
        if (PagerAnimationPanel.pager != null) {
            // Clearing and re-setting the adapter makes the pager drop the views of the old
            // adapter before showing the new one.
            PagerAnimationPanel.pager.setAdapter(null);
            PagerAnimationPanel.pager.setAdapter(outer.adapter);
        }
        // Starts the preview on page 0 with the chosen effect, so the two flips below go to page 1
        // and back.
        PagerAnimationPanel.pager.setPageTransformer(false, HexFormat.getPagerAnimation(effectIndex));
        PagerAnimationPanel.pager.setCurrentItem(0, false);

        outer.highlightSelected(effectIndex);

        // Flip the preview pager back and forth to show the chosen effect.
        PagerAnimationPanel.flipCount = 0;
        PagerFlipper flipper = new PagerFlipper();
        Timer timer = new Timer();
        // The first tick comes after 200 ms and the second 1 s later. PagerFlipTask cancels the
        // timer after the second, so the pager goes over and comes back. Clicking again before
        // that restarts flipCount, which shortens the earlier timer's run.
        timer.schedule(new PagerFlipTask(flipper, timer), 200L, 1000L);
    }

    public EffectClickListener(PagerAnimationPanel outer, int effectIndex) {
        this.outer = outer;
        this.effectIndex = effectIndex;
    }
}
