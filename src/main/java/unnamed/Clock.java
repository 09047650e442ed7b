package unnamed;

/**
 * TranslationCache's name for the wall clock.
 */
public abstract class Clock {
    public static final WallClock INSTANCE = WallClock.INSTANCE;
}
