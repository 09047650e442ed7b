/*
 * Encoder kept as a single INSTANCE; its static block builds a descriptor from bw4 annotation maps
 * tagged 1 and 2, and a() accepts no object at all.
 */
package unnamed;

public final class EventTypeEncoder implements x02 {
    public static final EventTypeEncoder INSTANCE = new EventTypeEncoder();

    static {
        Class<bw4> annotationType = bw4.class;
        ClassRegistry.buildDescriptor(ClassRegistry.eventAnnotationMap(bw4.class, ClassRegistry.eventNextAnnotation(ClassRegistry.eventAnnotationMap(annotationType, new hv4(1)), 2)));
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
