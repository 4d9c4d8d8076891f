package actions;

import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.HexFormat;
import launcher.gestures.ShortcutAdapter;
import launcher.gestures.ShortcutListPage;
import launcher.gestures.MenuActionClickListener;

/**
 * A gesture row's click (type 1): opens the shortcut chooser for that gesture, the shortcuts
 * Launcher.handleShortcut knows, each labelled by HexFormat.translate. The choice is saved by
 * ShortcutAdapter, which then goes back to the gestures page.
 */
public final class ActionListener implements View.OnClickListener {
    public final String gesture;
    public final int type;

    public ActionListener(String gesture, int type) {
        this.gesture = gesture;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type != 1) {
            return;
        }
        ShortcutListPage page = new ShortcutListPage();
        page.init();
        Launcher.instance.activeScreen = page;
        page.shortcutNames.add("OPEN_SETTING");
        page.shortcutNames.add("QUICK_SEARCH");
        page.shortcutNames.add("DIALER");
        page.shortcutNames.add("OPEN_SYSTEM_SETTING");
        String title;
        switch (gesture) {
            case "SWIPE_UP":
                title = page.context.getResources().getString(R.string.swipe_up);
                break;
            case "SWIPE_DOWN":
                title = page.context.getResources().getString(R.string.swipe_down);
                break;
            default:
                title = page.context.getResources().getString(R.string.double_tap);
                break;
        }
        page.addHeader(title);
        page.backIcon.setOnClickListener(MenuActionClickListener.openAction);
        page.backIcon.setColorFilter(Color.parseColor("#" + page.textColor));
        RecyclerView list = new RecyclerView(page.context, (AttributeSet) null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(page.screenWidth, -1);
        // The list starts under the header and its divider.
        params.setMargins(page.screenWidth * 2 / 100, page.rowHeight + 1, 0, 0);
        list.setLayoutParams(params);
        list.setLayoutManager(new LinearLayoutManager(page.context));
        list.setAdapter(new ShortcutAdapter(page.context, page.screenWidth, page.themeColor, page.textSize, page.shortcutNames, page.theme, page.typeface, gesture));
        page.root.addView(list);
        HexFormat.showView(page.root, "SHORTCUT_LIST");
    }
}
