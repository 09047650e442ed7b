package unnamed;

/**
 * The system clock in epoch milliseconds, as the supplier the caches and cooldowns read.
 */
public final class WallClock implements Supplier {
    public static final WallClock INSTANCE = new WallClock();

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public final Object now() {
        return invoke();
    }
}
