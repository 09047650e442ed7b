/*
 * When the class is first initialized, its static block registers InferenceEventClass with
 * ClassRegistry by nesting bind and withIndex calls. INSTANCE is the shared Encoder2, and its
 * accept method never returns normally.
 */
package unnamed;

public final class ReflectionSetup implements Encoder2 {
    public static final ReflectionSetup INSTANCE = new ReflectionSetup();

    static {
        Class<InferenceEventClass> type = InferenceEventClass.class;
        // The nesting is built from the inside out. The innermost bind wraps IndexEntry(1), and
        // each enclosing withIndex adds the next index, 2 through 5, before the outer bind is
        // handed to register.
        ClassRegistry.register(ClassRegistry.bind(type,
                ClassRegistry.withIndex(ClassRegistry.bind(type,
                        ClassRegistry.withIndex(ClassRegistry.bind(type,
                                ClassRegistry.withIndex(ClassRegistry.bind(type,
                                        ClassRegistry.withIndex(ClassRegistry.bind(type, new IndexEntry(1)), 2)), 3)), 4)), 5)));
    }

    // A null target fails as a call on null; any other target is of the wrong type.
    @Override
    public final void accept(Object target, Object context) {
        if (target == null) {
            // If context is not a BuiltInField, this cast throws ClassCastException before the
            // throw of null is reached.
            BuiltInField field = (BuiltInField) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
