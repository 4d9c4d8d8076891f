package app.transition;

/**
 * Kept only so existing references to this type still resolve.
 */
@Deprecated
public final class LegacyTransformationBehavior extends w3.c_2 {}
