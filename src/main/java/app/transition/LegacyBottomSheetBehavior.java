package app.transition;

/**
 * Kept only so existing references to this type still resolve.
 */
@Deprecated
public final class LegacyBottomSheetBehavior extends x3.a {}
