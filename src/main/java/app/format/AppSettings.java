/*
 * Typed getters and setters over PreferenceStore, one pair per preference key. Each names its key
 * by a string resource and carries its own default. Int and boolean getters return the stored
 * value, or the default when the key is absent or holds another type. Setters write through the
 * put methods, which apply asynchronously. One instance is built when the class loads, from
 * MyApplication.appContext and the launcher's package name, so both must be ready before
 * AppSettings is first used.
 */
package app.format;

import android.content.Context;
import android.graphics.Typeface;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.utils.MyApplication;

import java.util.Objects;

public final class AppSettings extends PreferenceStore {
  /**
   * Class loading reads Launcher.instance.packageName. If Launcher.instance is still null then,
   * the NullPointerException surfaces as an ExceptionInInitializerError.
   */
  public static final AppSettings instance = new AppSettings(MyApplication.appContext);
  
  public AppSettings(Context context) {
    // The launcher package name picks the preferences file; PreferenceStore falls back to the
    // default file for an empty name.
    super(context, Launcher.instance.packageName);
  }
   
  public final int getKeyboardNumber() {
    return getIntPref(R.string.pref_key__keyboard_number, 1);
  }
  
  public final Typeface getTypeface() {
    // The stored typeface path comes first. If none is stored the font-name preference is used,
    // and if that is unset too, its bundled default path. createFromAsset throws if the path names
    // no asset.
    return Typeface.createFromAsset(this.context.getAssets(), 
    	getStringPref(R.string.pref_key__typeface, getFontName()));
   }
  
  public final void setRepeatOn(Boolean repeatOn) {
    // Unboxing means a null Boolean throws NullPointerException here.
    putBooleanPref(R.string.pref_key__is_repeat_on, repeatOn.booleanValue());
  }
  
  public final void setShuffleOn(Boolean shuffleOn) {
    // As with setRepeatOn, a null argument throws on unboxing.
    putBooleanPref(R.string.pref_key__is_shuffle_on, shuffleOn.booleanValue());
  }
  
  public final void setRecentAppsValue(String apps) {
    putStringPref(R.string.pref_key__recent_apps, apps);
  }
  
  public final void setAdsCountValue(int count) {
    putIntPref(R.string.pref_key__ads_count_value_key, count);
  }
  
  public final void setAppRaterRunningIndex(int index) {
    putIntPref(R.string.pref_key__app_rater_running_index, index);
  }
  
  public final void setAppRaterTargetIndex(int index) {
    putIntPref(R.string.pref_key__app_rater_target_index, index);
  }
  
  public final void setWhiteIconColor(String iconColor) {
    putStringPref(R.string.pref_key__white_icon_color, iconColor);
  }
  
  public final void setFontName(String fontName) {
    putStringPref(R.string.pref_key__font_name, fontName);
  }
  
  public final String getIconPackName() {
    // Throws NullPointerException when the launcher's pagerHelper is not set yet, before any read.
    Objects.requireNonNull(Launcher.instance.pagerHelper);
    // With no icon pack stored, the launcher's own package name comes back.
    return getStringPref(R.string.pref_key__icon_pack_name, 
    	Launcher.instance.packageName);
  }
  
  public final void setIconPackName(String iconPackName) {
    putStringPref(R.string.pref_key__icon_pack_name, iconPackName);
  }
  
  public final void setIconpackXmlName(String xmlName) {
    putStringPref(R.string.pref_key__iconpack_xml_name, xmlName);
  }
  
  public final void setWallpaperNumber(int wallpaperNumber) {
    putIntPref(R.string.pref_key__wallpaper_number, wallpaperNumber);
  }
  
  public final void setLineIconColor(String iconColor) {
    putStringPref(R.string.pref_key__line_icon_color, iconColor);
  }
  
  public final String getLanguageCode() {
    // An empty string comes back when no language code is stored.
    return getStringPref(R.string.pref_key__language_code, "");
  }
  
  public final String getIconpackXmlName() {
    return getStringPref(R.string.pref_key__iconpack_xml_name, "white_appfilter");
  }
  
  public final int getPagerAnimationNumber() {
    return getIntPref(R.string.pref_key__pager_animation_number, 9);
  }
  
  public final String getTempCity() {
    return getStringPref(R.string.pref_key__temp_city, "New York");
  }
  
  public final String getTempCondition() {
    return getStringPref(R.string.pref_key__temp_condition, "Clear");
  }
  
  public final int getTempCurrent() {
    // The default 7 is the same value resetTempCache writes back.
    return getIntPref(R.string.pref_key__temp_current, 7);
  }
  
  public final String getTempUnit() {
    return getStringPref(R.string.pref_key__temp_unit, "C");
  }
  
  public final int getWallpaperBrightness() {
    // No clamping: whatever int was stored comes back as it is.
    return getIntPref(R.string.pref_key__wallpaper_brightness, 30);
  }
  
  public final void setDay1Max(int max) {
    // Slots 1 to 6 each keep a max and a min under separate keys, and no setter checks that max is
    // at least min.
    putIntPref(R.string.pref_key__day1_max, max);
  }
  
  public final void setDay1Min(int min) {
    putIntPref(R.string.pref_key__day1_min, min);
  }
  
  public final void setDay2Max(int max) {
    putIntPref(R.string.pref_key__day2_max, max);
  }
  
  public final void setDay2Min(int min) {
    putIntPref(R.string.pref_key__day2_min, min);
  }
  
  public final void setDay3Max(int max) {
    putIntPref(R.string.pref_key__day3_max, max);
  }
  
  public final void setDay3Min(int min) {
    putIntPref(R.string.pref_key__day3_min, min);
  }
  
  public final void setDay4Max(int max) {
    putIntPref(R.string.pref_key__day4_max, max);
  }
  
  public final void setDay4Min(int min){
    putIntPref(R.string.pref_key__day4_min, min);
  }
  
  public final void setDay5Max(int max) {
    putIntPref(R.string.pref_key__day5_max, max);
  }
  
  public final void setDay5Min(int min){
    putIntPref(R.string.pref_key__day5_min, min);
  }
  
  public final void setDay6Max(int max) {
    putIntPref(R.string.pref_key__day6_max, max);
  }
  
  public final void setDay6Min(int min) {
    putIntPref(R.string.pref_key__day6_min, min);
  }
  
    public final int getDay1Max() {
    	// All six slots share the defaults HexFormat.defaultMaxTemperature(7) and
    	// defaultMinTemperature(7), so every day reads alike until it is set.
    	return getIntPref(R.string.pref_key__day1_max, 
    		HexFormat.defaultMaxTemperature(7));
  	}
  	public final int getDay1Min() {
    	return getIntPref(R.string.pref_key__day1_min, 
    		HexFormat.defaultMinTemperature(7));
  	}
  	public final int getDay2Max() {
    	return getIntPref(R.string.pref_key__day2_max, 
    		HexFormat.defaultMaxTemperature(7));
  	}
  	public final int getDay2Min() {
    	return getIntPref(R.string.pref_key__day2_min, 
    		HexFormat.defaultMinTemperature(7));
  	}
  	public final int getDay3Max() {
    	return getIntPref(R.string.pref_key__day3_max, 
    		HexFormat.defaultMaxTemperature(7));
  	}
  	public final int getDay3Min() {
    	return getIntPref(R.string.pref_key__day3_min, 
    		HexFormat.defaultMinTemperature(7));
  	}
  	public final int getDay4Max() {
    	return getIntPref(R.string.pref_key__day4_max, 
    		HexFormat.defaultMaxTemperature(7));
  	}
  	public final int getDay4Min() {
    	return getIntPref(R.string.pref_key__day4_min, 
    		HexFormat.defaultMinTemperature(7));
  	}
  	public final int getDay5Max() {
    	return getIntPref(R.string.pref_key__day5_max, 
    		HexFormat.defaultMaxTemperature(7));
  	}
  	public final int getDay5Min() {
    	return getIntPref(R.string.pref_key__day5_min, 
    		HexFormat.defaultMinTemperature(7));
  	}
	public final int getDay6Max() {
	    return getIntPref(R.string.pref_key__day6_max, 
	    	HexFormat.defaultMaxTemperature(7));
  	}
	public final int getDay6Min() {
	    return getIntPref(R.string.pref_key__day6_min, 
	    	HexFormat.defaultMinTemperature(7));
	}
  
    public final void setSavedPassword(String value) {
	    putStringPref(R.string.pref_key__saved_password, value);
  	}
  
  public final void setLastRefreshTime(String value) {
    putStringPref(R.string.pref_key__last_refresh_time, value);
  }
  
  public final void resetSongIndex() {
    putIntPref(R.string.pref_key__song_index, 0);
  }
  
  public final void setReloadList(boolean importantValue) {
    putBooleanPref(R.string.pref_key__reload_list, importantValue);
  }
  
  public final void setCanShowAds(boolean canShowAds) {
    putBooleanPref(R.string.pref_key__can_show_ads, canShowAds);
  }
  
  public final void setLanguageChanged(boolean isChanged) {
    putBooleanPref(R.string.pref_key__is_language_changed, isChanged);
  }
  
  public final void setHiddenAppLockDone(boolean isDone) {
    putBooleanPref(R.string.pref_key__is_hidden_app_lock_done, isDone);
  }
  
  public final void setPasswordChanged() {
    putBooleanPref(R.string.pref_key__is_password_changed, true);
  }
  
  public final String getRecentApps() {
    // null when never set; AppSetup.getRecentList passes this through unchanged.
    return getStringPref(R.string.pref_key__recent_apps, null);
  }
  
  public final void setWallpaperColorIndex(int colorIndex) {
    putIntPref(R.string.pref_key__wallpaper_color_index, colorIndex);
  }
  
  public final String getFontName() {
    // Also the fallback that getTypeface uses when no typeface path is stored.
    return getStringPref(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf");
  }
  
  public final int getIconBaseHeightPer() {
    // This and the other three icon size percentages all default to 100.
    return getIntPref(R.string.pref_key__icon_base_height_per, 100);
  }
  
  public final int getIconBaseWidthPer() {
    return getIntPref(R.string.pref_key__icon_base_width_per, 100);
  }
  
  public final String getLastRefreshTime() {
    // Before setLastRefreshTime is first called, a fixed default string comes back.
    return getStringPref(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM");
  }
  
  public final int getIconImageHeightPer() {
    return getIntPref(R.string.pref_key__icon_image_height_per, 100);
  }
  
  public final int getIconImageWidthPer() {
    return getIntPref(R.string.pref_key__icon_image_width_per, 100);
  }
  
  public final boolean isLanguageChanged() {
    return getBooleanPref(R.string.pref_key__is_language_changed, false);
  }
  
  public final boolean isTermConditionDialogOpen() {
    // Defaults to true, so the dialog counts as open until AcceptTermsClickListener writes false.
    return getBooleanPref(R.string.pref_key__is_term_condition_dialog_open, true);
  }
  
  public final Boolean getNotificationType() {
    // Boxed from a primitive boolean, so it is never null.
    return getBooleanPref(R.string.pref_key__notification_type, true);
  }
  
  public final boolean isDefaultCalenderChanged() {
    return getBooleanPref(R.string.pref_key__is_default_calender_changed, false);
  }
  
  public final boolean isHiddenAppLockDone() {
    return getBooleanPref(R.string.pref_key__is_hidden_app_lock_done, false);
  }
  
  public final String getIconShapeColor() {
    // The default has six hex digits and no leading '#'.
    return getStringPref(R.string.pref_key__icon_shape_color, "FF0000");
  }
  
  public final int getIconShapeNumber() {
    return getIntPref(R.string.pref_key__icon_shape_number, 1);
  }

  public final int getWallpaperColorIndex() {
    return getIntPref(R.string.pref_key__wallpaper_color_index, 0);
  }
  
  public final int getWallpaperNumber() {
    return getIntPref(R.string.pref_key__wallpaper_number, 24);
  }

  public final boolean isDarkMode() {
    // Dark mode is on by default.
    return getBooleanPref(R.string.pref_key__dark_mode, true);
  }
  
  public final boolean isShowAdsKey() {
    return getBooleanPref(R.string.pref_key__show_ads_key, false);
  }
  
  public final boolean isShowTestAds() {
    return getBooleanPref(R.string.pref_key__show_test_ads, false);
  }
  
  public final boolean isUseDefaultKeyboard() {
    return getBooleanPref(R.string.pref_key__use_default_keyboard, false);
  }
  
  public final void setWallpaperChange(boolean shouldChange) {
    putBooleanPref(R.string.pref_key__wallpaper_change, shouldChange);
  }

  /**
   * Closes the soft keyboard over the launcher window, if it is open.
   */
  public final void hideKeyboard() {
    Launcher launcher = Launcher.instance;
    android.view.View focus = launcher.getCurrentFocus();
    // With no focused view, the decor view's token still identifies the launcher window, so the
    // keyboard can still be hidden.
    if (focus == null) {
      focus = launcher.getWindow().getDecorView();
    }
    android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
      launcher.getSystemService(Context.INPUT_METHOD_SERVICE);
    // getSystemService can return null, and then nothing is hidden.
    if (imm != null) {
      imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
  }

  /**
   * A short vibration for a tap, when the app vibration setting is on (the default).
   */
  public final void playClickFeedback() {
    if (getBooleanPref(R.string.pref_key__is_app_vib, true)) {
      // A missing vibrator service or a missing VIBRATE permission throws here. It is logged and
      // the tap goes on without feedback.
      try {
        ((android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50L);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public final void setTempAutoRefresh(boolean autoRefresh) {
    putBooleanPref(R.string.pref_key__temp_auto_refresh, autoRefresh);
  }

  /**
   * The weather setters without a value (used by the reset) put back the defaults their getters
   * carry: city New York, condition Clear, 7 degrees, unit C.
   */
  public final void setTempCity() {
    putStringPref(R.string.pref_key__temp_city, "New York");
  }

  public final void setTempCondition() {
    putStringPref(R.string.pref_key__temp_condition, "Clear");
  }

  public final void resetTempCache() {
    putIntPref(R.string.pref_key__temp_current, 7);
  }

  public final void setTempUnit() {
    putStringPref(R.string.pref_key__temp_unit, "C");
  }

  public final void resetPlaylist() {
    // Writing null through putString removes the key, so later reads get their default.
    putStringPref(R.string.pref_key__playlist, null);
  }
}
