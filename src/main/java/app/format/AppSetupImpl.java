package app.format;

/**
 * The setup that AppSetup hands out: the settings store, the app list loader (the same object
 * AppListLoader.getInstance returns) and the listener told when the icon pack changes.
 */
public class AppSetupImpl extends AppSetup {
  public final AppSettings settings;
  public final AppListLoader appListLoader;
  public AppListListener listener;

  public AppSetupImpl(AppSettings settings, AppListLoader appListLoader) {
    this.settings = settings;
    this.appListLoader = appListLoader;
  }
}
