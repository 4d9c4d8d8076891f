/*
 * Process-wide static state with no methods; each field starts null or false until other code
 * assigns it.
 */
package app.format;

import config.AppConfig;

import java.util.HashMap;
import java.util.HashSet;

public final class AppState {
  public static AppConfig config;
  
  public static HashMap<String, Integer> countMap;
  
  public static boolean isActive;
  
  public static boolean isEnabled;
  
  public static boolean isLoaded;
  
  public static boolean isReady;
  
  public static HashSet<String> keySet;
}
