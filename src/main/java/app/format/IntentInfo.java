package app.format;

/**
 * The app a tap asks to start: its label, package and activity class. locked is set by the launch
 * helper when the app is in the locked list; the PIN pad clears it on its copy once the PIN matches.
 */
public final class IntentInfo {
  public String appName;
  public String packageName;
  /**
   * Null or empty means launchApp uses the package's own launch intent, and the app is then left
   * out of the recent list.
   */
  public String activityName;
  public boolean locked;
}
