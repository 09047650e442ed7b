package unnamed;

/**
 * UNINITIALIZED equals no other object under ==, so it can't be confused with a real value,
 * including null.
 */
public abstract class Sentinels {
    // Unique object used as a sentinel.
    public static final Object UNINITIALIZED = new Object();
}
