package unnamed;

/**
 * The two reasons an armed track dispatches with, as ArmedState holds them.
 */
public final class ArmedReason {
    public static final ArmedState BOUNDARY = ArmedState.BOUNDARY;
    public static final ArmedState TIMEOUT = ArmedState.SELF_DISABLE;
}
