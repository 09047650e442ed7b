/*
 * An encoder whose accept always throws: a ClassCastException for a non-null value, and a
 * NullPointerException from throw null for a null value, after the target is cast.
 */
package unnamed;

public final class CastFailureHandler implements Encoder2 {
    public static final CastFailureHandler INSTANCE = new CastFailureHandler();

    static {
        // At class load, registers a nested chain of event-type annotations and tags built around
        // a binder created with argument 1.
        ClassRegistry.register(ClassRegistry.annotate(EventType.class, ClassRegistry.tag(ClassRegistry.annotate(EventType.class,
                ClassRegistry.tag(ClassRegistry.annotate(EventType.class, ClassRegistry.tag(ClassRegistry.annotate(EventType.class,
                        new EventTypeBinder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            // The target is still type-checked before failing.
            EncodingTarget writer = (EncodingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
