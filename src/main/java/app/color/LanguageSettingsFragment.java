/*
 * Builds the language picker panel. It fills a list of display names paired with locale codes,
 * places a RecyclerView inside a container under the panel header and hands that list to
 * LanguageAdapter, which saves and applies a tapped choice. The back icon, handleBack and
 * handleNewIntent all read the language-changed flag that a tap sets in the theme settings. When
 * the flag is set, they rebuild the whole launcher layout; otherwise back pops the launcher's back
 * stack. Language is the name-and-code pair both classes share.
 */
package app.color;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.format.BackHandler;
import app.format.HexFormat;
import app.settings2.PanelBase;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

public final class LanguageSettingsFragment extends PanelBase implements BackHandler {

    /**
     * The same list object is given to LanguageAdapter, which indexes it by the tapped position.
     */
    public ArrayList<Language> languages;

    public LanguageSettingsFragment() {
        this.languages = new ArrayList<>();
    }

	public final View buildView() {
        // init runs first, before context, root, screenWidth and the other panel fields are read
        // below.
        init();
        // Codes follow Android resource-qualifier forms, such as zh-rCN for a region variant and
        // the older iw and in for Hebrew and Indonesian. The code is what applyLanguage saves; the
        // name is only shown and saved as the label. Entries keep the order added, 42 in all.
        ColorUtils.addLanguage("\u0627\u0644\u0639\u0631\u0628\u064a\u0629(Arabic) ", "ar", this.languages);
        ColorUtils.addLanguage("Az\u0259rbaycan (Azerbaijani)", "az", this.languages);
        ColorUtils.addLanguage("\u7b80\u4f53\u4e2d\u6587 (Chinese simplified)", "zh-rCN", this.languages);
        ColorUtils.addLanguage("\u4e2d\u570b\u50b3\u7d71\u7684 (Chinese traditional)", "zh-rTW", this.languages);
        ColorUtils.addLanguage("Hrvatski (Croatian)", "hr", this.languages);
        ColorUtils.addLanguage("\u010de\u0161tina (Czech)", "cs", this.languages);
        ColorUtils.addLanguage("dansk (Danish)", "da", this.languages);
        ColorUtils.addLanguage("English", "en", this.languages);
        ColorUtils.addLanguage("Pilipino (Filipino)", "fil", this.languages);
        ColorUtils.addLanguage("Vied\u00e4 loppuun (Finish)", "fi", this.languages);
        ColorUtils.addLanguage("fran\u00e7ais (French)", "fr", this.languages);
        ColorUtils.addLanguage("\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)", "ka", this.languages);
        ColorUtils.addLanguage("Deutsche (German)", "de", this.languages);
        ColorUtils.addLanguage("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (Greek)", "el", this.languages);
        ColorUtils.addLanguage("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea (Hebrew)", "iw", this.languages);
        ColorUtils.addLanguage("\u0939\u093f\u0902\u0926\u0940 (Hindi)", "hi", this.languages);
        ColorUtils.addLanguage("Magyar (Hungarian)", "hu", this.languages);
        ColorUtils.addLanguage("bahasa Indonesia (Indonesian)", "in", this.languages);
        ColorUtils.addLanguage("italiano (Italian)", "it", this.languages);
        ColorUtils.addLanguage("\u65e5\u672c\u8a9e (Japanese)", "ja", this.languages);
        ColorUtils.addLanguage("\ud55c\uad6d\uc5b4 (Korean)", "ko", this.languages);
        ColorUtils.addLanguage("\u0ea5\u0eb2\u0ea7 (Lao)", "lo", this.languages);
        ColorUtils.addLanguage("Latvietis (Latvian)", "lv", this.languages);
        ColorUtils.addLanguage("Lietuvis (Lithuanian)", "lt", this.languages);
        ColorUtils.addLanguage("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438 (Macedonian)", "mk", this.languages);
        ColorUtils.addLanguage("Melayu (Malay)", "ms", this.languages);
        ColorUtils.addLanguage("norsk (Norwegian)", "no", this.languages);
        ColorUtils.addLanguage("\u0641\u0627\u0631\u0633\u06cc(Persian)", "fa", this.languages);
        ColorUtils.addLanguage("Polskie (Polish)", "pl", this.languages);
        ColorUtils.addLanguage("portugu\u00eas (Portugues)", "pt", this.languages);
        ColorUtils.addLanguage("Rom\u00e2n\u0103 (Romanian)", "ro", this.languages);
        ColorUtils.addLanguage("\u0440\u0443\u0441\u0441\u043a\u0438\u0439 (Russian)", "ru", this.languages);
        ColorUtils.addLanguage("\u0421\u0440\u043f\u0441\u043a\u0438 (Serbian)", "sr", this.languages);
        ColorUtils.addLanguage("slovensk\u00fd (Slovak)", "sk", this.languages);
        ColorUtils.addLanguage("svenska (Swedish)", "sv", this.languages);
        ColorUtils.addLanguage("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd (Tamil)", "ta", this.languages);
        ColorUtils.addLanguage("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41 (Telugu)", "te", this.languages);
        ColorUtils.addLanguage("Espa\u00f1ol (Spanish)", "es", this.languages);
        ColorUtils.addLanguage("\u0e44\u0e17\u0e22 (Thai)", "th", this.languages);
        ColorUtils.addLanguage("T\u00fcrk (Turkish)", "tr", this.languages);
        ColorUtils.addLanguage("\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439 (Ukrainian)", "uk", this.languages);
        // The last entry is built directly with the Language constructor, giving the same
        // name-and-code pair.
        languages.add(new Language("Ti\u1ebfng Vi\u1ec7t (Vietnamese)", "vi"));

        RelativeLayout container = new RelativeLayout(this.context);
        // -1 is MATCH_PARENT. The container is 96% of the screen wide, e.g. 1036 px for 1080, and
        // full height; it is centred horizontally and offset down by one rowHeight.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(this.screenWidth * 96 / 100, -1);
        container.setLayoutParams(containerParams);
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        containerParams.setMargins(0, this.rowHeight, 0, 0);
        // headerColor is stored without a leading '#', so one is prefixed here; a value parseColor
        // cannot read throws IllegalArgumentException.
        container.setBackgroundColor(Color.parseColor("#" + this.headerColor));
        this.root.addView(container);
        this.addHeader(this.context.getResources().getString(R.string.language));

        RecyclerView list = new RecyclerView(Launcher.instance, null);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -1);
        list.setLayoutParams(listParams);
        container.addView(list);
        // A one-span GridLayoutManager lays rows out like a plain vertical list.
        LinearLayoutManager manager = new GridLayoutManager(Launcher.instance, 1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
        // The panel's themeColor, textSize and theme become the adapter's title, padding and
        // prefs; the languages list is shared, not copied.
        list.setAdapter(new LanguageAdapter(this.context, this.activity, this.screenWidth, this.themeColor, this.textSize, this.languages, this.theme, this.typeface));

        // back icon reloads the launcher after a language change, otherwise goes back
        this.backIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Same branching as handleBack, so the icon and system back behave alike.
                if (theme.isLanguageChanged()) {
                    Launcher.instance.refreshLayout();
                } else {
                    Launcher.instance.handleBackStack();
                }
            }
        });
		return root;
	}

	@Override
	public final boolean handleNewIntent() {
        // refreshLayout runs only after a language change, while applyLocale runs on every call;
        // false is returned either way.
        if (theme.isLanguageChanged()) {
            Launcher.instance.refreshLayout();
        }

        HexFormat.applyLocale();
        return false;
	}

	@Override
	public final boolean handleBack() {
        // Returns true in both branches, after either rebuilding the layout or popping the back
        // stack.
        if (theme.isLanguageChanged()) {
            Launcher.instance.refreshLayout();
        } else {
            Launcher.instance.handleBackStack();
        }

		return true;
	}

    /**
     * name is the text shown in the list and saved as the language-name preference; code is what
     * applyLanguage stores as the language code.
     */
    public static final class Language {
        public String name;

        public String code;

        public Language(String languageName, String languageCode) {
            this.name = languageName;
            this.code = languageCode;
        }
    }
}
