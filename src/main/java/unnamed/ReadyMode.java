package unnamed;

/**
 * Reordering the constants changes their ordinal values (MainActivityEffectHandler switches on
 * them).
 */
public enum ReadyMode {
    SINGLE_SCREEN,
    DUAL
}
