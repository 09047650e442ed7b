/*
 * Encoder kept as a single INSTANCE; its static block builds a descriptor from q05 annotation maps
 * tagged 1 and 2, and a() accepts no object at all.
 */
package unnamed;

public final class InferenceEventEncoder implements x02 {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    static {
        Class<q05> annotationType = q05.class;
        ClassRegistry.buildDescriptor(ClassRegistry.annotationMap(q05.class, ClassRegistry.nextAnnotation(ClassRegistry.annotationMap(annotationType, new yz4(1)), 2)));
    }

    /**
     * A null object reaches the writer's getClass and then throws; any other object throws
     * ClassCastException.
     */
    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            ((y02) obj2).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
