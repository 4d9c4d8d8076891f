package week;

/**
 * Marks the week widget held in the coordinator's week slot (AppCoordinator.weekHost).
 */
public interface WeekWidgetHost {
}
