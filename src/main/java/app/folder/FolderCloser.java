package app.folder;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

import app.format.HexFormat;
import views.FolderItemView;

/**
 * Closes a folder's screen (its popup or app picker) without saving: the screen comes off the back
 * stack, home shows again and the folder tile is drawn from its current apps.
 */
public final class FolderCloser {

	private FolderCloser() {
	}

	public static void close(FolderItemView folder) {
		HexFormat.unlockScreen();
		View mainPager = Launcher.instance.mainPager;
		if (mainPager != null) {
			mainPager.setVisibility(View.VISIBLE);
		}
		folder.refresh();
	}
}
