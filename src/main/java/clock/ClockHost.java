package clock;

/**
 * Marks the clock widget held in the coordinator's clock slot (AppCoordinator.clockHost).
 */
public interface ClockHost {
}
