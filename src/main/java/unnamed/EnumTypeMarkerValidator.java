/*
 * Singleton visitor that throws on every call, null or not, and on class initialization registers
 * one enumField adapter for EnumTypeMarker built on ArgumentHolder(1).
 */
package unnamed;

public final class EnumTypeMarkerValidator implements Visitor2 {
    public static final EnumTypeMarkerValidator INSTANCE;
    @Override
    public final void visit(Object value, Object context) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
    static {
        INSTANCE = new EnumTypeMarkerValidator();
        AdapterRegistry.register(
            AdapterRegistry.enumField(
                EnumTypeMarker.class,
                new ArgumentHolder(1)
            )
        );
    }
}
