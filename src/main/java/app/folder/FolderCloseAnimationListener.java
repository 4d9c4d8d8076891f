/*
 * Ends a folder close animation: it clears FolderPopup.isAnimating between lockScreen and
 * unlockScreen, so handleBack may close folders again, then shows the main pager.
 */
package app.folder;

import android.view.View;
import android.view.animation.Animation;

import com.lw.anglelauncher2.Launcher;

import app.format.HexFormat;

public final class FolderCloseAnimationListener implements Animation.AnimationListener {
	@Override
	public final void onAnimationStart(Animation anim) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		HexFormat.lockScreen();
		FolderPopup.isAnimating = false;
		HexFormat.unlockScreen();
		Launcher.instance.mainPager.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation anim) {
	}
}
