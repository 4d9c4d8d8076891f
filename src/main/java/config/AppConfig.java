package config;

/**
 * Marks that the launcher's pager is set up (AppState.config, set at the end of onCreate). While
 * it is set, screens that hid the pager show it again when they close.
 */
public final class AppConfig {
}
