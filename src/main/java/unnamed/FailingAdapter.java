/*
 * Singleton visitor whose static initializer hands AdapterRegistry.install a nest of attach and
 * tag calls for ConverterTargetA, starting from a ConverterArgA and tagging with 2 through 5;
 * registerJava never returns normally, throwing in both branches.
 */
package unnamed;

public final class FailingAdapter implements Visitor2 {
    public static final FailingAdapter INSTANCE = new FailingAdapter();

    static {
        Class<ConverterTargetA> cls = ConverterTargetA.class;
        AdapterRegistry.install(AdapterRegistry.attach(cls, AdapterRegistry.tag(AdapterRegistry.attach(cls, AdapterRegistry.tag(AdapterRegistry.attach(cls, AdapterRegistry.tag(AdapterRegistry.attach(cls, AdapterRegistry.tag(AdapterRegistry.attach(cls, new ConverterArgA(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void registerJava(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget acceptor = (AcceptorTarget) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
