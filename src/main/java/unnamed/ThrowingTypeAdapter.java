/*
 * A ValueEncoder singleton whose convert always throws. A non-null first argument throws
 * ClassCastException. A null first argument casts the second to ActionListener and then throws a
 * NullPointerException. Loading the class also registers a ClickEvent binding with
 * AdapterRegistry.
 */
package unnamed;

public final class ThrowingTypeAdapter implements ValueEncoder {
    public static final ThrowingTypeAdapter INSTANCE;

    static {
        ThrowingTypeAdapter throwingTypeAdapter = new ThrowingTypeAdapter();
        INSTANCE = throwingTypeAdapter;
        AdapterRegistry.register(AdapterRegistry.bindingOf(ClickEvent.class, new ClickArgumentHolder(1)));
    }

    @Override
    public final void convert(Object obj, Object obj2) {
        if (obj == null) {
            ActionListener actionListener = (ActionListener) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
