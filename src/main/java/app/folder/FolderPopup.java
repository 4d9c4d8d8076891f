/*
 * Builds and runs the folder popup. showFolder creates a full-screen root holding a bottom panel
 * with an editable title, a four-column grid of the folder's apps and an Add apps button, then
 * slides the panel up. Title edits go to the folder item and to TAB_APP_INFO through renameFolder.
 * closeFolder plays a downward animation and sets the static isAnimating flag, which
 * FolderCloseAnimationListener clears. removeFolderView only detaches popupView from the root.
 * handleBack removes popupView first if it is attached, and otherwise closes the folder unless an
 * animation is running.
 */
package app.folder;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.utils.WrapContentGridLayoutManager;

import app.db.LauncherDatabase;
import app.format.BackHandler;
import app.format.GridConfig;
import app.format.HexFormat;
import app.format.AppSetup;
import app.geometry.OutlinedLinearLayout;
import app.model.AppEntry;
import views.FolderItemView;

import java.util.List;
import java.util.Objects;

public final class FolderPopup implements BackHandler {

	/**
	 * Shared by every popup. It is true from the start of a close animation until its listener
	 * clears it, and handleBack skips closeFolder while it is set.
	 */
	public static boolean isAnimating;
	public RelativeLayout popupView;
	public FolderNameEditText nameEditText;
	public ImageView editIcon;
	/**
	 * The folder contents, taken from the folder item in showFolder. Renames use the summary of
	 * the first entry as the folder id.
	 */
	public List<AppEntry> appEntries;
	public RelativeLayout folderRoot;
	/**
	 * The grid adapter from the latest showFolder; FolderAppRemoveListener calls refreshItems on
	 * it after deleting an app.
	 */
	public FolderAdapter adapter;

	/**
	 * A non-static inner class, so its key hook can reset the outer popup's title field and edit
	 * icon.
	 */
	@SuppressLint("AppCompatCustomView")
	public final class FolderNameEditText extends EditText {
		public FolderNameEditText(Context context) {
			super(context);
		}

		/**
		 * Back pressed while the keyboard is up ends editing without saving: the field is
		 * disabled, unfocused and made transparent, and the icon is hidden. Returning false lets
		 * the IME still handle the key.
		 */
		@Override
		public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				nameEditText.setEnabled(false);
				nameEditText.clearFocus();
				nameEditText.setBackgroundColor(Color.TRANSPARENT);
				editIcon.setImageResource(R.drawable.edit);
				editIcon.setVisibility(INVISIBLE);
			}
			return false;
		}
	}

	/**
	 * Always returns true, so back is consumed even while an animation blocks closing.
	 */
	@Override
	public final boolean handleBack() {
		if (
			this.folderRoot != null
			&& this.popupView != null
			&& this.popupView.getParent() == this.folderRoot
		) {
			this.removeFolderView();
			return true;
		}
		if (!FolderPopup.isAnimating) {
			this.closeFolder();
		}
		return true;
	}

	public final void removeFolderView() {
		// Acts only when popupView is a direct child of folderRoot, so repeated calls or a null
		// root do nothing.
		if (
			this.folderRoot != null
			&& this.popupView != null
			&& this.popupView.getParent() == this.folderRoot
		) {
			HexFormat.prepareScreen();
			this.folderRoot.removeView(this.popupView);
		}
	}

	public final void closeFolder() {
		// A null or hidden root is ignored.
		if (
			this.folderRoot != null
			&& this.folderRoot.getVisibility() == View.VISIBLE
		) {
			FolderPopup.isAnimating = true;
			HexFormat.lockScreen();
			Animation animation = AnimationUtils.loadAnimation(Launcher.instance, R.anim.bottom_down);
			// fillAfter keeps the root drawn at the animation's final, slid-down frame after it
			// ends.
			animation.setFillAfter(true);
			this.folderRoot.startAnimation(animation);
			animation.setAnimationListener(new FolderCloseAnimationListener());
		}
	}

	public final RelativeLayout showFolder(FolderItemView folder) {
		// Registered as the launcher's active screen before any view is built. The root is only
		// built here and is not attached to any parent.
		Launcher.instance.activeScreen = this;
		this.appEntries = folder.getFolderList();
		String folderName = folder.getAppName();
		Context context = Launcher.instance;
		HexFormat.prepareScreen();
		// At a screen width of 1080: margins is 27 and the title row height spacing is (1080 -
		// 162) / 5 = 183. folderSize is 945 and itemMargins is 47, giving itemSize (945 - 235) / 4
		// = 177 and cell height iconSize 177 * 170 / 100 = 300.
		int margins = Launcher.instance.screenWidth / 40;
		int screenWidth = Launcher.instance.screenWidth;
		int spaceCount = 6;
		int spacing = (screenWidth - margins * spaceCount) / 5;

		int folderSize = (Launcher.instance.screenWidth - Launcher.instance.screenWidth / 8);
		int itemMargins = (folderSize * 5) / 100;
		int[] siblings = {12};
		int itemSize = (folderSize - itemMargins * 5) / 4;
		int iconSize = (itemSize * 170) / 100;
		this.folderRoot = new RelativeLayout(context);
		this.folderRoot.setLayoutParams(
			new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		);
		// Clicks that reach the root, where no child consumes them, close the folder.
		this.folderRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				FolderPopup.this.closeFolder();
			}
		});
		RelativeLayout relativeLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams =
			new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
			);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		relativeLayout.setLayoutParams(layoutParams);
		// The margins are set on the params object already given to the view, so they still apply
		// at layout.
		layoutParams.setMargins(0, spacing / 3, 0, margins);
		this.folderRoot.addView(relativeLayout);
		LinearLayout linearLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		// Raises the title-and-grid column by 1.5 item sizes (265 at 1080 px). This leaves a
		// bottom band where the Add apps square of the same size sits.
		int createIconImageMargins = (int) ((float) itemSize * 1.5f);
		layoutParams3.setMargins(0, 0, 0, createIconImageMargins);
		linearLayout.setLayoutParams(layoutParams3);
		relativeLayout.addView(linearLayout);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(folderSize, spacing));
		linearLayout.addView(relativeLayout2);
		// Title row height and edit icon size are one tenth of the screen width, 108 at 1080 px.
		int translatedWidth = Launcher.instance.screenWidth / 10;

		this.nameEditText = new FolderNameEditText(context);
		RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, translatedWidth);
		layoutParams5.addRule(RelativeLayout.ALIGN_LEFT);
		layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		this.nameEditText.setLayoutParams(layoutParams5);
		this.nameEditText.setText(folderName);
		this.nameEditText.setPadding(margins * 3 / 2, 0, 0, 0);
		this.nameEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		this.nameEditText.setBackgroundColor(Color.TRANSPARENT);
		this.nameEditText.setSingleLine(true);
		this.nameEditText.setMaxLines(1);
		this.nameEditText.setLines(1);
		this.nameEditText.clearFocus();
		EditText editText = this.nameEditText;
		int titleFontSize = Launcher.instance.getFontSize();
		Launcher launcher2 = Launcher.instance;
		HexFormat.styleText(editText, 24, titleFontSize, launcher2.fontColor, launcher2.getTypeface(), Typeface.NORMAL);
		relativeLayout2.addView(this.nameEditText);
		// The title starts unfocusable, so it does not take focus or raise the keyboard when the
		// popup opens; FocusOnTouchListener makes it focusable on the first touch.
		this.nameEditText.setFocusable(false);
		this.nameEditText.hasFocus();
		this.nameEditText.setOnTouchListener(new FocusOnTouchListener());
		this.editIcon = new ImageView(context);
		RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(translatedWidth, translatedWidth);
		layoutParams6.setMargins(0, 0, margins * 3 / 2, 0);
		this.editIcon.setLayoutParams(layoutParams6);
		this.editIcon.setImageResource(R.drawable.edit);
		layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
		this.editIcon.setVisibility(View.INVISIBLE);
		relativeLayout2.addView(this.editIcon);

		// The check icon commits the name. It renames the folder item, returns the field to screen
		// width with no margins, and updates the database keyed by the first entry's summary.
		// appEntries must not be empty, or get(0) throws.
		this.editIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				folder.setAppName(FolderPopup.this.nameEditText.getText().toString());
				FolderPopup.this.nameEditText.setEnabled(false);
				FolderPopup.this.nameEditText.clearFocus();
				FolderPopup.this.nameEditText.setBackgroundColor(Color.TRANSPARENT);
				FolderPopup.this.editIcon.setImageResource(R.drawable.edit);
				FolderPopup.this.editIcon.setVisibility(View.INVISIBLE);
				RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(screenWidth, translatedWidth);
				layoutParams5.setMargins(0, 0, 0, 0);
				layoutParams5.addRule(RelativeLayout.ALIGN_LEFT);
				layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				FolderPopup.this.nameEditText.setLayoutParams(layoutParams5);
				FolderPopup.renameFolder(FolderPopup.this, FolderPopup.this.appEntries.get(0), FolderPopup.this.nameEditText);
				FolderPopup.this.nameEditText.setFocusable(true);
				FolderPopup.this.nameEditText.setFocusableInTouchMode(true);
			}
		});
		// Gaining focus narrows the field with a right margin of two icon widths and shows the
		// check icon over a translucent background. Losing focus restores the idle look and
		// enables the field again.
		this.nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public final void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(screenWidth, translatedWidth);
					layoutParams5.setMargins(0, 0, translatedWidth * 2, 0);
					layoutParams5.addRule(RelativeLayout.ALIGN_LEFT);
					layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					FolderPopup.this.nameEditText.setLayoutParams(layoutParams5);
					FolderPopup.this.editIcon.setVisibility(View.VISIBLE);
					FolderPopup.this.editIcon.setImageResource(R.drawable.right);
					FolderPopup.this.nameEditText.setBackgroundColor(Color.parseColor("#33FFFFFF"));
					return;
				}
				FolderPopup.this.nameEditText.setBackgroundColor(Color.TRANSPARENT);
				FolderPopup.this.editIcon.setImageResource(R.drawable.edit);
				FolderPopup.this.editIcon.setVisibility(View.INVISIBLE);
				FolderPopup.this.nameEditText.setEnabled(true);
			}
		});
		this.nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// Commits on an Enter key event or the Done action. Since && binds tighter than
				// ||, Done alone is enough even with a null event. Returning false leaves default
				// handling to the editor.
				if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_DONE) {
					FolderPopup.this.nameEditText.clearFocus();
					FolderPopup.this.editIcon.setVisibility(View.INVISIBLE);
					FolderPopup.this.editIcon.setImageResource(R.drawable.edit);
					folder.setAppName(FolderPopup.this.nameEditText.getText().toString());
					FolderPopup.renameFolder(FolderPopup.this, FolderPopup.this.appEntries.get(0), FolderPopup.this.nameEditText);
					FolderPopup.this.nameEditText.setBackgroundColor(Color.TRANSPARENT);
				}
				return false;
			}
		});
		RecyclerView recyclerView = new RecyclerView(context, null);
		recyclerView.setLayoutParams(
			new LinearLayout.LayoutParams(folderSize, ViewGroup.LayoutParams.WRAP_CONTENT)
		);
		linearLayout.addView(recyclerView);
		LinearLayout linearLayout2 = new LinearLayout(context);
		RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(createIconImageMargins, createIconImageMargins);
		layoutParams10.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams10.addRule(RelativeLayout.CENTER_HORIZONTAL);
		linearLayout2.setLayoutParams(layoutParams10);
		linearLayout2.setOrientation(LinearLayout.VERTICAL);
		linearLayout2.setGravity(Gravity.CENTER);
		relativeLayout.addView(linearLayout2);
		// The Add apps button opens the picker from AddAppsClickListener for this folder.
		linearLayout2.setOnClickListener(new AddAppsClickListener(folder));
		ImageView addIcon = new ImageView(context);
		// The add icon is 70% of an item (123 at 1080 px), with margins as padding on every side.
		int imageViewWidth = ((itemSize * 70) / 100);
		addIcon.setLayoutParams(
			new LinearLayout.LayoutParams(imageViewWidth, imageViewWidth)
		);
		addIcon.setImageResource(R.drawable.ic_add_circle);
		addIcon.setPadding(margins, margins, margins, margins);
		linearLayout2.addView(addIcon);
		TextView textView2 = new TextView(context);
		textView2.setLayoutParams(
			new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
			)
		);
		textView2.setGravity(Gravity.CENTER_HORIZONTAL);
		int fontSize = Launcher.instance.getFontSize();
		Launcher launcher3 = Launcher.instance;
		HexFormat.styleText(textView2, 14,
			fontSize,
			"FFFFFF",
			launcher3.getTypeface(), 0
		);
		textView2.setText(R.string.add_apps);
		linearLayout2.addView(textView2);
		final GridConfig config = new GridConfig();
		config.width = itemSize;
		config.height = iconSize;
		Objects.requireNonNull(AppSetup.getSettings());
		config.padding = Launcher.instance.unitMargin;
		config.widthPercent = 90;
		config.heightPercent = 90;
		config.iconWidthPercent = AppSetup.getSettings().getIconImageWidthPer();
		config.iconHeightPercent = AppSetup.getSettings().getIconImageHeightPer();
		config.fontSize = Launcher.instance.getFontSize();
		Launcher launcher4 = Launcher.instance;
		config.textColor = launcher4.fontColor;
		config.typeface = launcher4.getTypeface();
		int launcherIconSize = Launcher.instance.iconSize;
		config.showLabel = true;
		config.x = 0;
		config.y = 0;
		config.iconPercent = 0;
		config.layoutRules = siblings;
		config.clickable = true;
		config.longClickable = false;

		// Half the item margin (23 at 1080 px) is passed as the adapter's spacing, along with the
		// folder item, the root and this popup.
		FolderAdapter adapter = new FolderAdapter(this.appEntries, config, itemMargins / 2, folder, this.folderRoot, this);
		this.adapter = adapter;
		recyclerView.setAdapter(adapter);
		// Four spans match itemSize, which divides folderSize into four cells.
		LinearLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(context, 4);
		gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(gridLayoutManager);


		// Only the content panel slides up; the root itself gets no animation here.
		relativeLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_up));
		return this.folderRoot;
	}

	/**
	 * Sets APP_NAME on every TAB_APP_INFO row whose FOLDER_ID equals the given entry's summary.
	 * The folder item's own name is set separately by the callers.
	 */
	public static void renameFolder(FolderPopup folderPopup, AppEntry rootApp, EditText nameEditText) {
		String summary = rootApp.summary;
		String newName = nameEditText.getText().toString();
		LauncherDatabase dbHelper = LauncherDatabase.INSTANCE;
		Objects.requireNonNull(dbHelper);
		ContentValues contentValues = new ContentValues();
		contentValues.put("APP_NAME", newName);
		dbHelper.db.update(
			"TAB_APP_INFO",
			contentValues,
			"FOLDER_ID=?",
			new String[]{String.valueOf(summary)}
		);
	}

	/**
	 * Builds a horizontal row with a white-tinted icon and a label, inside an outlined layout
	 * given the theme color.
	 */
	public final LinearLayout createIconTextItem(
		Context context,
		int padding,
		int halfScreenWidth,
		int itemWidth,
		int itemHeight,
		int appIconRes,
		String label
	) {
		String fileTypeface = Launcher.instance.getThemeColor();
		OutlinedLinearLayout iconLayout = new OutlinedLinearLayout(context, fileTypeface);
		iconLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
		iconLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Centres the row on half of halfScreenWidth; for example, 540 and an item width of 400
		// give x = 270 - 200 = 70.
		iconLayout.setX(halfScreenWidth / 2 - itemWidth / 2);
		iconLayout.setGravity(Gravity.CENTER_VERTICAL);
		iconLayout.setBackgroundColor(Color.TRANSPARENT);

		ImageView iconView = new ImageView(context);
		// The icon is square, with a side of itemHeight minus padding, and padding is added only
		// on its left.
		int iconSize = itemHeight - padding;
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconView.setLayoutParams(iconParams);
		iconView.setImageResource(appIconRes);
		iconLayout.addView(iconView);
		iconView.setPadding(padding, 0, 0, 0);
		iconView.setColorFilter(ContextCompat.getColor(context, R.color.white));

		TextView textView = new TextView(context);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, itemHeight
		);
		textView.setLayoutParams(textParams);
		textView.setText(label);
		textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textView.setPadding(padding, 0, 0, 0);

		HexFormat.styleText(
			textView,
			14,
			Launcher.instance.getFontSize(),
			"FFFFFF",
			Launcher.instance.getTypeface(),
			1
		);

		iconLayout.addView(textView);

		return iconLayout;
	}

	/**
	 * Unlocks the screen and returns false.
	 */
	@Override
	public final boolean handleNewIntent() {
		HexFormat.unlockScreen();
		return false;
	}
}
