package app.format;

/**
 * Static access point to the single setup. Both getters throw until instance is set, and they
 * assume it is an AppSetupImpl.
 */
public abstract class AppSetup {
  public static AppSetup instance;
  
  /**
   * Returns the AppSettings instance for this setup.
   * 
   * @return The AppSettings instance.
   * @throws RuntimeException If the setup object has not been initialized.
   */
  public static AppSettings getSettings() {
    AppSetup setup = instance;
    
    if (setup == null) {
      throw new RuntimeException("Setup has not been initialised!");
    }
        
    // The cast throws ClassCastException if instance is any other subclass.
    return ((AppSetupImpl)(setup)).settings;
  }
  
  public static AppListLoader getAppListLoader() {
    AppSetup setup = instance;
    
    if (setup == null) {
      throw new RuntimeException("Setup has not been initialised!");
    }
        
    return ((AppSetupImpl)(setup)).appListLoader;
  }

  /**
   * The installed setup, for callers that use its other members (the icon pack listener).
   *
   * @throws RuntimeException If the setup object has not been initialized.
   */
  public static AppSetupImpl getInstance() {
    AppSetup setup = instance;

    if (setup == null) {
      throw new RuntimeException("Setup has not been initialised!");
    }

    return (AppSetupImpl) setup;
  }

  /**
   * The stored recent apps ("label##package##activity//" records), or null when there are none.
   */
  public static String getRecentList() {
    return getSettings().getRecentApps();
  }
}
