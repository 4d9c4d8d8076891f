package app.format;

/**
 * The screen shown on top of the launcher (Launcher.activeScreen). Launcher asks it first on a
 * back press (handleBack) and on a Home press (handleNewIntent); true means the screen consumed
 * the press. The screens name the same two calls in several ways; each name passes on to the
 * next, so a screen overrides whichever one it uses:
 * back: handleBack / onBackPressed / onDialogBack / handleBackPress / onCancel / applyPendingOnBack;
 * home: handleNewIntent / onHomePressed / onDialogConfirm / handleHomePress / onConfirm /
 * applyPendingOrOpenPicker / onExit / onDismiss / onDismissRequest / onCloseRequested /
 * onMenuPressed / onBackHandled / dismissOverlay / handleSearchBack / canDismiss / canGoBack /
 * isBackHandled / isDismissible / isLocked / isScrollable.
 * A screen that overrides neither consumes nothing.
 */
public interface BackHandler {

    default boolean handleBack() {
        return onBackPressed();
    }

    default boolean onBackPressed() {
        return onDialogBack();
    }

    default boolean onDialogBack() {
        return handleBackPress();
    }

    default boolean handleBackPress() {
        return onCancel();
    }

    default boolean onCancel() {
        return applyPendingOnBack();
    }

    default boolean applyPendingOnBack() {
        return false;
    }

    default boolean handleNewIntent() {
        return onHomePressed();
    }

    default boolean onHomePressed() {
        return onDialogConfirm();
    }

    default boolean onDialogConfirm() {
        return handleHomePress();
    }

    default boolean handleHomePress() {
        return onConfirm();
    }

    default boolean onConfirm() {
        return applyPendingOrOpenPicker();
    }

    default boolean applyPendingOrOpenPicker() {
        return onExit();
    }

    default boolean onExit() {
        return onDismiss();
    }

    default boolean onDismiss() {
        return onDismissRequest();
    }

    default boolean onDismissRequest() {
        return onCloseRequested();
    }

    default boolean onCloseRequested() {
        return onMenuPressed();
    }

    default boolean onMenuPressed() {
        return onBackHandled();
    }

    default boolean onBackHandled() {
        return dismissOverlay();
    }

    default boolean dismissOverlay() {
        return handleSearchBack();
    }

    default boolean handleSearchBack() {
        return canDismiss();
    }

    default boolean canDismiss() {
        return canGoBack();
    }

    default boolean canGoBack() {
        return isBackHandled();
    }

    default boolean isBackHandled() {
        return isDismissible();
    }

    default boolean isDismissible() {
        return isLocked();
    }

    default boolean isLocked() {
        return isScrollable();
    }

    default boolean isScrollable() {
        return false;
    }
}
