package unnamed;

/**
 * The cleared result state, the one shared DefaultSpec.
 */
public final class ClearAction {
    public static final DefaultSpec INSTANCE = DefaultSpec.INSTANCE;
}
