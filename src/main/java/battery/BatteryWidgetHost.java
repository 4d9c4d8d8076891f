package battery;

/**
 * Marks the battery widget held in the coordinator's battery slot (AppCoordinator.batteryHost).
 */
public interface BatteryWidgetHost {
}
