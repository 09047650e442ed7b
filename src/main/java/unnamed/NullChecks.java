package unnamed;

public abstract class NullChecks {
    /**
     * Returns silently for non-null objects; otherwise ThrowHelper.throwNullPointer receives the
     * message.
     */
    public static void checkNotNull(Object object, String message) {
        if (object != null) {
            return;
        }
        ThrowHelper.throwNullPointer(message);
    }
}
