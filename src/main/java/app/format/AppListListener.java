/*
 * Callback through which AppListLoader hands over each freshly loaded, label-sorted app list.
 */
package app.format;

import java.util.List;

public interface AppListListener {  
  void onAppsLoaded(List apps);
}
