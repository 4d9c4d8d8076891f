package core;

import app.format.AppListLoader;
import app.format.AppSettings;
import app.format.AppSetupImpl;

import com.lw.anglelauncher2.Launcher;

/**
 * The setup Launcher.onCreate installs once its package check passes: the shared settings and the
 * shared app list loader. AppSettings is created on first use from Launcher.instance, so that
 * field must be set before this is built (onCreate sets it first).
 */
public final class AppSetupHelper extends AppSetupImpl {

    public AppSetupHelper(Launcher launcher) {
        // AppSettings.instance is first read here, so Launcher.instance must already be set. The
        // loader is the shared one, so every reader sees the same app list.
        super(AppSettings.instance, AppListLoader.getInstance(launcher));
    }
}
