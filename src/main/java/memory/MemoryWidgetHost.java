package memory;

/**
 * Marks the memory widget held in the coordinator's memory slot (AppCoordinator.memoryHost).
 */
public interface MemoryWidgetHost {
}
