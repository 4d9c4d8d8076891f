/*
 * Wraps one SharedPreferences file and reads or writes values by string-resource key. Each call
 * resolves the resource id to its key text. It then uses the optional SharedPreferences passed in,
 * or the store's own file. Boolean and int reads fall back to the default when the stored value
 * has another type. Writes use apply, so they land in memory at once and reach disk later.
 */
package app.format;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceStore {
  public final Context context;
  public final SharedPreferences prefs;
  
  public PreferenceStore(Context context, String prefsName) {
    // Keeping the application context avoids holding on to an Activity that may have been passed
    // in.
    this.context = context.getApplicationContext();
    // A null or empty prefsName opens "<package>_preferences", the file that default shared
    // preferences use; mode 0 is MODE_PRIVATE.
    this.prefs = this.context.getSharedPreferences(
      !TextUtils.isEmpty(prefsName) ? prefsName : 
      (this.context.getPackageName() + "_preferences"), 0);
  }
  
  public final boolean getBooleanPref(int prefKeyResId, boolean defaultValue) {
  	  String keyName = getKeyName(prefKeyResId);
      // Passing prefs as the single optional argument makes this always resolve to the store's own
      // file.
      SharedPreferences sharedPreferences = prefsOrDefault(prefs);
      boolean flag = false;
      try {
        flag = sharedPreferences.getBoolean(keyName, defaultValue);
      } catch (ClassCastException unused) {
        flag = defaultValue;
      } 
      return flag;
  }
    
  public final int getIntPref(int prefKeyResId, int defaultValue, 
  		SharedPreferences... optionalPrefs) {
  		String keyName = getKeyName(prefKeyResId);
       	SharedPreferences sharedPreferences = prefsOrDefault(optionalPrefs);
        int val = 0;
        try {
          val = sharedPreferences.getInt(keyName, defaultValue);
        } catch (ClassCastException unused) {
          val = defaultValue;
        } 
        return val;
  }
    
  public final String getStringPref(int prefKeyResId, String def, 
  		SharedPreferences... optionalPrefs) {
  		String keyName = getKeyName(prefKeyResId);
        // Unlike the int and boolean readers, a type mismatch here throws ClassCastException to
        // the caller.
        return prefsOrDefault(optionalPrefs).getString(keyName, def);
  }
  
  public final SharedPreferences prefsOrDefault(SharedPreferences... optionalPrefs) {
      // Only the first optional argument is used, and any others are ignored.
      if (optionalPrefs.length > 0)
        return optionalPrefs[0]; 
      return prefs;
  }
  
  public final void putBooleanPref(int prefKeyResId, boolean value, 
  		SharedPreferences... optionalPrefs) {
  		String keyName = getKeyName(prefKeyResId);
        // apply() reports no failure, and readers of this SharedPreferences see the value at once.
        prefsOrDefault(optionalPrefs).edit().putBoolean(keyName, value).apply();
  }
  
  public final void putIntPref(int prefKeyResId, int value, 
  		SharedPreferences... optionalPrefs) {
  		String keyName = getKeyName(prefKeyResId);
        prefsOrDefault(optionalPrefs).edit().putInt(keyName, value).apply();
  }
  
  public final void putStringPref(int prefKeyResId, String value, 
  		SharedPreferences... optionalPrefs) {
  		String keyName = getKeyName(prefKeyResId);
        prefsOrDefault(optionalPrefs).edit().putString(keyName, value).apply();
  }
  
  public final String getKeyName(int id) {
  	// Throws Resources.NotFoundException for an id that is not a string resource.
  	return this.context.getString(id);
  }
}
