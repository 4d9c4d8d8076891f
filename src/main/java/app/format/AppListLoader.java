/*
 * Builds the list of launchable activities off the main thread, caches each activity's icon, and
 * hands the label-sorted list to up to two listeners. getInstance keeps one loader per process,
 * built with the first context passed in. reloadAppList and refreshAppList each start a
 * LoadAppsTask. Its onPreExecute makes a fresh result list, doInBackground fills and sorts it, and
 * onPostExecute publishes it to apps and the listeners. loadIcon serves icons from the cache
 * filled during the load and resolves the activity's icon on demand when the cache misses.
 */
package app.format;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import app.db.LauncherDatabase;
import app.model.AppEntry;

import com.lw.anglelauncher2.Launcher;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppListLoader {
  /**
   * Set only by getInstance; later calls ignore their context argument and return this loader.
   */
  public static AppListLoader instance;
  public AsyncTask loadTask;
  /**
   * Keyed by AppEntry.getKey(). Each load fills it and clearIconCache empties it.
   */
  public final HashMap<String, Drawable> iconCache;
  public final Context context;
  public final PackageManager packageManager;
  
  /**
   * Replaced as a whole by each finished load, not merged; starts empty.
   */
  public List<AppEntry> apps;
  public AppListListener secondListener;
  public AppListListener listener;
  public AppListLoader (Context context) {
    new ArrayList();
    this.iconCache = new HashMap<>();
    this.apps = new ArrayList<>();
    new ArrayList();
    this.context = context;
    this.packageManager = context.getPackageManager();
  }
    
  public static AppListLoader getInstance(Context context) {
    AppListLoader appListLoader = instance;
    if (appListLoader == null) {
      appListLoader = new AppListLoader(context);
      instance = appListLoader;
    } 
    return appListLoader;
  }
  
  // Icon pack icon first, then the activity's own icon, then the system default
  public final Drawable loadAppIcon(Context context, String str1, String str2) {
      // Any failure, such as resolveActivity returning null for a component that is not installed,
      // ends in the system default app icon.
      try {
        Drawable drawable = CalendarView.getIcon(context, str2, str1);
        if (drawable == null) {
          PackageManager packageManager = context.getPackageManager();
          Intent intent = new Intent();
          // str2 is used as the package and str1 as the class.
          intent.setComponent(new ComponentName(str2, str1));
          return packageManager.resolveActivity(intent, 0).activityInfo
          	.loadIcon(packageManager);
        } 
        return drawable;
      } catch (Exception exception) {
        Resources resources = context.getResources();
        return resources.getDrawable(android.R.drawable.sym_def_app_icon);
      } 
  }
  
  public final void clearIconCache() {
    this.iconCache.clear();
  }
  
  public final Drawable getCachedIcon(String str1, String str2) {
    // The key is str2, then "##", then str1. With loadIcon's arguments this is
    // className##packageName, e.g. loadIcon("com.a", "com.a.Main") looks up "com.a.Main##com.a".
    String string = (new StringBuilder()).append(str2).append("##")
    	.append(str1).toString();
    if (this.iconCache.get(string) != null)
      return (Drawable)this.iconCache.get(string); 
    return null;
  }
  
  /**
   * The icon loaded with the list, else the one loaded now from the package and class.
   */
  public final Drawable loadIcon(String packageName, String className) {
    Drawable drawable = getCachedIcon(packageName, className);
    if (drawable == null) {
      // On a cache miss className goes in as str1 and packageName as str2, so the ComponentName is
      // built as (packageName, className).
      drawable = loadAppIcon(this.context, className, packageName);
    }
    return drawable;
  }
  
  /**
   * Drops the cached icons and loads the list again (launcher reset, icon pack change).
   */
  public final void resetAppList() {
    // Clearing first means no icon from the old set is served while the new load runs; loadIcon
    // resolves icons on demand meanwhile.
    clearIconCache();
    reloadAppList();
  }
  
  public final void refreshAppList() {
    AsyncTask asyncTask = this.loadTask;
    // A task still PENDING is left to run. A RUNNING task is cancelled without interrupting and
    // replaced. With no task, or a FINISHED one, a new task starts.
    if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
      android.os.AsyncTask.Status status = this.loadTask.getStatus();
      if (status == AsyncTask.Status.RUNNING) {
        // cancel(false) lets doInBackground run to its end, but AsyncTask then calls onCancelled
        // instead of onPostExecute, so the old results are never published.
        this.loadTask.cancel(false);
        this.loadTask = (new LoadAppsTask()).execute(new Void[0]);
      } 
    } else {
      this.loadTask = (new LoadAppsTask()).execute(new Void[0]);
    } 
  }
  
  public final void reloadAppList() {
    AsyncTask asyncTask = this.loadTask;
    // Same start or replace decision as refreshAppList.
    if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
      android.os.AsyncTask.Status status = this.loadTask.getStatus();
      if (status == AsyncTask.Status.RUNNING) {
        this.loadTask.cancel(false);
        this.loadTask = (new LoadAppsTask()).execute(new Void[0]);
      } 
    } else {
      this.loadTask = (new LoadAppsTask()).execute(new Void[0]);
    } 
  }

  public final class LoadAppsTask extends AsyncTask {
    /**
     * Created in onPreExecute, so each run fills its own list.
     */
    public ArrayList results;
    
    @Override
    public final Object doInBackground(Object[] params)  {
      long l = System.currentTimeMillis();
      // Entries in this set are matched as activityClassName##packageName strings.
      HashSet hiddenApps = LauncherDatabase.INSTANCE.getHiddenApps();
      // MAIN with the LAUNCHER category selects the activities that appear as app icons.
      Intent intent = new Intent("android.intent.action.MAIN", null);
      intent.addCategory("android.intent.category.LAUNCHER");
      List list = AppListLoader.this.packageManager
      	.queryIntentActivities(intent, 0);
		    
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
        ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
        // A failure on one activity skips only that entry, and the loop goes on with the next.
        try {
          String appPackageName1 = resolveInfo.activityInfo.packageName;
          String appClassName1 = resolveInfo.activityInfo.name;
          String appTitle = resolveInfo.activityInfo
          	.loadLabel(AppListLoader.this.packageManager).toString();
						
          // Apps without a label sort last
          if (appTitle.isEmpty()) {
          	appTitle = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
          }
						
          AppEntry appEntry = new AppEntry();
          appEntry.label = appTitle;
          appEntry.activityName = appPackageName1;
          appEntry.packageName = appClassName1;
						
          // Same icon order as loadAppIcon, except that an exception here drops the entry instead
          // of giving the default icon.
          Drawable drawable = CalendarView.getIcon(AppListLoader.this.context, 
          	appPackageName1, appClassName1); 
          if (drawable == null) {
            drawable = resolveInfo.activityInfo.loadIcon(
            	AppListLoader.this.packageManager);
          }
					
          // The icon is cached before the hidden check, so hidden apps still get their icon
          // cached.
          AppListLoader.this.iconCache.put(appEntry.getKey(), drawable);
          // A null set keeps every entry. Example: activity com.a.Main in package com.a is left
          // out when the set holds "com.a.Main##com.a".
          if (hiddenApps == null || !hiddenApps.contains(
          	(new StringBuilder()).append(appClassName1).append("##")
          	.append(appPackageName1).toString())) {
            
            results.add(appEntry);
          }
											
        } catch (Exception e) { }
      }
	    	
    	// Collator compares by the default locale's rules, so case and accents do not sort by raw
    	// char code.
    	Collections.sort(results, new LabelComparator());
			
      // The result travels to onPostExecute in the results field, not in the return value.
      return null;
    }
    
    @Override
    public final void onCancelled()  {
      // A cancelled run publishes nothing, because onPostExecute is not called after a cancel.
      results = null;
      super.onCancelled();
    }
    
    @Override
    public final void onPostExecute(Object result) {
      // Once the launcher activity is destroyed, the results are dropped and no listener is
      // called.
      if (!Launcher.instance.isDestroyed()) {        	
        // apps is set before the listeners run, so a listener reading apps already sees the new
        // list.
        apps = results;
        	
        if (listener != null) {
          listener.onAppsLoaded(results);
        } 
        if (secondListener != null) {
          secondListener.onAppsLoaded(results);
        }
        super.onPostExecute(result);
        return;
      } 
    }
    
    @Override
    public final void onPreExecute() {
      long l = System.currentTimeMillis();
      // onPreExecute runs on the main thread before doInBackground, so the list exists before the
      // background loop adds to it.
      this.results = new ArrayList();
      AppSettings.instance.getIconpackXmlName().equals("line_appfilter");
      super.onPreExecute();
    }
      
      public final class LabelComparator implements Comparator {
          public LabelComparator() {
          }     
          
          @Override
          public int compare(Object o1, Object o2) {
            // Collator.getInstance() is called on each comparison and uses the default locale at
            // that moment.
            return Collator.getInstance().compare(((AppEntry) o1).label, ((AppEntry) 
            	o2).label);
          }
      }
  }
}
