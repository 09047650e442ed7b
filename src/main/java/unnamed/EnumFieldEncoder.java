/*
 * Encoder kept as a single INSTANCE; its static block builds a descriptor from yt4 annotation maps
 * tagged 1 and 2, and a() accepts no object at all.
 */
package unnamed;

public final class EnumFieldEncoder implements x02 {
    public static final EnumFieldEncoder INSTANCE = new EnumFieldEncoder();

    static {
        Class<yt4> annotationType = yt4.class;
        ClassRegistry.buildDescriptor(ClassRegistry.enumAnnotationMap(yt4.class, ClassRegistry.enumNextAnnotation(ClassRegistry.enumAnnotationMap(annotationType, new ct4(1)), 2)));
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
