package unnamed;

/**
 * Features that come with a LorviRix Cloud membership.
 */
public enum Feature {
    ENHANCED_AUTO_TRANSLATE
}
