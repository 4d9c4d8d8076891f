/*
 * Builds the keyboard settings screen: a card with a header, a label for the default keyboard
 * option, an on/off switch, and a one-column list of keyboards 1 to 51 driven by
 * KeyboardListAdapter. The theme's use-default flag sets the switch state and decides whether the
 * list is attached at all. Switch changes go to DefaultKeyboardSwitchListener, which receives this
 * view. buildView calls init() before reading any PanelBase field, and both handlers return false,
 * back also dismissing the overlay.
 */
package app.ui.keyboard;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

import app.format.BackHandler;
import app.format.HexFormat;
import app.settings2.CardLayout;
import app.settings2.PanelBase;

public final class KeyboardSettingsView extends PanelBase implements BackHandler {
    /**
     * Card that holds the label and, when the default keyboard is off, the list.
     */
    public CardLayout keyboardView;
    /**
     * Created in buildView and attached to keyboardView only when the default keyboard is not in
     * use.
     */
    public RecyclerView recyclerView;

    /**
     * Handed to the adapter by reference, so its order is the row order.
     */
    public final ArrayList<Integer> keyboardNumbers = new ArrayList<>();

    public KeyboardSettingsView() {
    }

    public final View buildView() {
        init();

        // Appends 51 numbers, 1 through 51 in order, and each becomes one row.
        keyboardNumbers.add(1);
        keyboardNumbers.add(2);
        keyboardNumbers.add(3);
        keyboardNumbers.add(4);
       keyboardNumbers.add(5);
        keyboardNumbers.add(6);
        keyboardNumbers.add(7);
        keyboardNumbers.add(8);
        keyboardNumbers.add(9);
        keyboardNumbers.add(10);
        keyboardNumbers.add(11);
        keyboardNumbers.add(12);
        keyboardNumbers.add(13);
        keyboardNumbers.add(14);
        keyboardNumbers.add(15);
        keyboardNumbers.add(16);
        keyboardNumbers.add(17);
        keyboardNumbers.add(18);
        keyboardNumbers.add(19);
        keyboardNumbers.add(20);
        keyboardNumbers.add(21);
        keyboardNumbers.add(22);
        keyboardNumbers.add(23);
        keyboardNumbers.add(24);
        keyboardNumbers.add(25);
        keyboardNumbers.add(26);
        keyboardNumbers.add(27);
        keyboardNumbers.add(28);
        keyboardNumbers.add(29);
        keyboardNumbers.add(30);
        keyboardNumbers.add(31);
        keyboardNumbers.add(32);
        keyboardNumbers.add(33);
        keyboardNumbers.add(34);
        keyboardNumbers.add(35);
        keyboardNumbers.add(36);
        keyboardNumbers.add(37);
        keyboardNumbers.add(38);
        keyboardNumbers.add(39);
        keyboardNumbers.add(40);
        keyboardNumbers.add(41);
        keyboardNumbers.add(42);
        keyboardNumbers.add(43);
        keyboardNumbers.add(44);
        keyboardNumbers.add(45);
        keyboardNumbers.add(46);
        keyboardNumbers.add(47);
        keyboardNumbers.add(48);
        keyboardNumbers.add(49);
        keyboardNumbers.add(50);
        keyboardNumbers.add(51);



        int keyboardWidth = Launcher.instance.screenWidth;
        // Card spans the full screen width; the height argument is a fifth of it, 216 for width
        // 1080.
        this.keyboardView = new CardLayout(((Launcher)context), keyboardWidth, keyboardWidth / 5, themeColor);

        // -1 is MATCH_PARENT for both sides, and the top margin of one row height puts the card
        // below the header.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(0, this.rowHeight, 0, 0);
        this.keyboardView.setLayoutParams(layoutParams);
        this.keyboardView.setOrientation(LinearLayout.VERTICAL);
        this.keyboardView.setBackgroundColor(Color.parseColor("#" + this.headerColor));

        this.root.addView(this.keyboardView);

        this.addHeader(this.context.getResources().getString(R.string.keyboard));

        TextView enableDefaultKeyboardText = new TextView(this.context);
        LinearLayout.LayoutParams enableDefaultKeyboardTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        enableDefaultKeyboardText.setLayoutParams(enableDefaultKeyboardTextParams);
        enableDefaultKeyboardText.setGravity(Gravity.LEFT);
        enableDefaultKeyboardText.setText(R.string.use_default_keyboard);
        HexFormat.styleText(enableDefaultKeyboardText, 15, textSize, textColor, typeface, Typeface.NORMAL);
        // Left padding is 7% of the width, with 4.5 units on top and 3 below: 75, 45 and 30 for
        // width 1080 and unit 10.
        enableDefaultKeyboardText.setPadding((screenWidth * 7) / 100, (int)(unit * 4.5f), 0, unit * 3);
        keyboardView.addView(enableDefaultKeyboardText);


        //add list of available keyboards and a switch to use the default keyboard
        this.recyclerView = new RecyclerView(this.context, null);
        LinearLayout.LayoutParams keyboardsListParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        keyboardsListParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.recyclerView.setLayoutParams(keyboardsListParams);
        // Shifts the list down 27% of a row height, 40.5 for rowHeight 150, beyond where the
        // layout places it.
        this.recyclerView.setY((rowHeight * 27f) / 100f);
        this.recyclerView.setHasFixedSize(true);

        ViewGroup parent = this.root;

        // The switch goes into root, not the card, and is placed by offsets: one unit left and
        // 142% of a row height down, 213 for rowHeight 150.
        SwitchCompat switchCompat = new SwitchCompat(this.context);
        RelativeLayout.LayoutParams switchCompatParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switchCompat.setLayoutParams(switchCompatParams);
        switchCompat.setX(-unit);
        switchCompat.setY((rowHeight * 142f) / 100f);
        switchCompatParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        switchCompat.setTextOff(this.context.getResources().getString(R.string.off));
        switchCompat.setTextOn(this.context.getResources().getString(R.string.on));

        if (this.theme.isUseDefaultKeyboard()) {
            // Removes the list only when it is a child of the card, so the default keyboard option
            // shows no list.
            if (this.recyclerView.getParent() == this.keyboardView) {
                this.keyboardView.removeView(this.recyclerView);
            }
            switchCompat.setChecked(true);
        } else {
            this.keyboardView.addView(this.recyclerView);
            switchCompat.setChecked(false);
        }

        // ColorStateList picks the first entry whose states match: a disabled thumb is blue, a
        // checked one takes the theme color, and the empty set matches everything else, giving
        // #d0d0d0.
        int[][] states = {
                {-android.R.attr.state_enabled}, //disabled
                {android.R.attr.state_checked}, //checked
                new int[0]};

        int[] colors = {
                Color.BLUE,
                Color.parseColor("#"+this.themeColor),
                Color.parseColor("#d0d0d0")
        };

        switchCompat.setThumbTintList(ColorStateList.valueOf(Color.BLUE));
        ColorStateList myList = new ColorStateList(states, colors);
        switchCompat.getThumbDrawable().setTintList(myList);
        switchCompat.setOnCheckedChangeListener(new DefaultKeyboardSwitchListener(this));

        parent.addView(switchCompat);
        // Span count 1 gives a single column.
        LinearLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(((Launcher)this.context), 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // Item sizes are the screen width and height, which the adapter turns into per-row
        // percentages; theme is passed as the container for the applied check.
        this.recyclerView.setAdapter(new KeyboardListAdapter((Launcher)this.context, this.activity, this.screenWidth, this.screenHeight, this.keyboardNumbers, this.themeColor, this.textColor, this.textSize, this.typeface, theme));
        super.backIcon.setOnClickListener(new CloseClickListener());
        return root;
    }

    @Override
    public final boolean handleBack() {
        // Every back press dismisses the overlay and returns false.
        HexFormat.dismissOverlay();
        return false;
    }

    @Override
    public boolean handleNewIntent() {
        return false;
    }

}
