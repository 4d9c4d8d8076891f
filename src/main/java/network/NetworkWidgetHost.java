package network;

/**
 * Marks the network widget held in the coordinator's network slot (AppCoordinator.networkHost).
 */
public interface NetworkWidgetHost {
}
