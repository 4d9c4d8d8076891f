/*
 * Places one KeyboardView at the bottom of the activity's content frame and routes its keys into
 * the registered EditText that last called show. registerEditText attaches focus, click and
 * attach-state listeners to a field. Those listeners keep the system soft keyboard away and show
 * or hide this view in its place. target records which field the keys edit. KeyListener turns each
 * key code into an edit of that field's Editable at its current selection. When a registered field
 * detaches, the view is removed from its parent, and nothing in this class adds it back.
 */
package com.lw.anglelauncher2.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The launcher's own on-screen keyboard for its text fields (quick search, weather city). It is
 * built from a keyboard xml (R.xml.qwerty_layout) in the chosen style and colour
 * (KeyboardFactory), shown at the foot of the activity while a registered field has focus, and
 * removed when the field's screen closes. Shift (-1) toggles capitals, Del (-5) deletes, Done (-4)
 * hides it and sends the field's done action.
 */
public final class CustomKeyboard {
    /**
     * These negative codes come from the keyboard xml; any other code is typed as a character.
     */
    public static final int CODE_SHIFT = -1;
    public static final int CODE_DONE = -4;
    public static final int CODE_DELETE = -5;

    public final Activity activity;
    public final Context context;
    public final Keyboard keyboard;
    public final KeyboardView keyboardView;
    /**
     * Set by show and left in place by hide.
     */
    public EditText target;

    public CustomKeyboard(Activity activity, Context context, int xmlRes) {
        this.activity = activity;
        this.context = context;
        this.keyboard = new Keyboard(context, xmlRes);
        int number = KeyboardFactory.keyboardNumber;
        // The style is read once, here, so a later change to keyboardNumber only takes effect in a
        // new CustomKeyboard.
        keyboardView = KeyboardFactory.isFilled(number) ? new CustomKeyboardView2(context) : new CustomKeyboardView1(context);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setBackground(KeyboardFactory.getKeyboard(number));
        // Hidden until a registered field shows it.
        keyboardView.setVisibility(View.GONE);
        keyboardView.setOnKeyboardActionListener(new KeyListener());
        // The view is added last to the content frame, at full width and its own height, so it
        // sits over the bottom of the screen's other views.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(keyboardView, params);
    }

    /**
     * Types into the field through this keyboard: the system keyboard stays away, focus or a tap
     * shows this one, and closing the field's screen removes it.
     */
    public void registerEditText(EditText editText) {
        // Stops the system input method from opening when the field gains focus.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                show((EditText) view);
            } else {
                hide();
            }
        });
        // A tap brings the keyboard back after Done or a swipe down has hidden it while the field
        // kept focus.
        editText.setOnClickListener(view -> show((EditText) view));
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (view.hasFocus()) {
                    show((EditText) view);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // All registered fields share this view, so the detach of any one of them hides it
                // and removes it from the layout.
                hide();
                ViewGroup parent = (ViewGroup) keyboardView.getParent();
                if (parent != null) {
                    parent.removeView(keyboardView);
                }
            }
        });
        // A field that already has focus gets no focus change, so the keyboard is shown here
        // instead.
        if (editText.hasFocus()) {
            show(editText);
        }
    }

    public void show(EditText editText) {
        target = editText;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Closes the system keyboard in case it was already open for this window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
    }

    public void hide() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    public boolean isShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    private final class KeyListener implements KeyboardView.OnKeyboardActionListener {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            EditText field = target;
            if (field == null) {
                return;
            }
            Editable text = field.getText();
            // getSelectionStart returns -1 when the field has no selection, so both ends are
            // clamped to 0.
            int start = Math.max(field.getSelectionStart(), 0);
            int end = Math.max(field.getSelectionEnd(), 0);
            if (primaryCode == CODE_DELETE) {
                // A selection can run backwards (start > end), hence the min and max. A range is
                // deleted whole; otherwise one character before the cursor goes, and at 0 nothing
                // does.
                if (start != end) {
                    text.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
            } else if (primaryCode == CODE_SHIFT) {
                // Shift stays on until it is pressed again; typing a letter does not clear it.
                // invalidateAllKeys redraws the keys so their labels follow.
                keyboard.setShifted(!keyboard.isShifted());
                keyboardView.invalidateAllKeys();
            } else if (primaryCode == CODE_DONE) {
                hide();
                // The keyboard hides first, then the field's editor action listener runs as it
                // would for the system keyboard's Done.
                field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            } else {
                // The code is taken as a character: 97 gives 'a', or 'A' when shifted.
                char c = (char) primaryCode;
                if (keyboard.isShifted()) {
                    c = Character.toUpperCase(c);
                }
                // Replaces the selection, or inserts at the cursor when start equals end.
                text.replace(Math.min(start, end), Math.max(start, end), String.valueOf(c));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
            if (target != null) {
                // Unlike onKey, this inserts at the selection start without replacing the selected
                // text.
                target.getText().insert(Math.max(target.getSelectionStart(), 0), text);
            }
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
            // Hides the keyboard like Done, but sends no editor action.
            hide();
        }

        @Override
        public void swipeUp() {
        }
    }
}
