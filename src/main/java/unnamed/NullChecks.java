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

    /**
     * A lateinit property was read before it was set; throws UninitializedPropertyAccessException
     * naming it.
     */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void failUninitialized(String propertyName) {
        throwUninitialized(propertyName);
    }

    /**
     * A required argument was missing; throws IllegalArgumentException with the message.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
