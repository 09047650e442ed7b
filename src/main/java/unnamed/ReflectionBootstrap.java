/*
 * When the class first loads, registers a chain of adapter bindings for ClickEvent and exposes a
 * singleton visitor whose handle method always throws.
 */
package unnamed;

public final class ReflectionBootstrap implements Visitor2 {
    public static final ReflectionBootstrap INSTANCE;

    static {
        ReflectionBootstrap reflectionBootstrap = new ReflectionBootstrap();
        INSTANCE = reflectionBootstrap;

        // All four locals name the same class, ClickEvent.
        Class<?> kClass = ClickEvent.class;
        Class<?> kClass2 = ClickEvent.class;
        Class<?> kClass3 = ClickEvent.class;
        Class<?> kClass4 = ClickEvent.class;

        // The nesting is built from the inside out. An ArgumentHolderB(1) is bound to ClickEvent
        // and given order 2, then bound again and given order 3, and so on up to order 5. The
        // outermost binding is then passed to AdapterRegistry.register.
        AdapterRegistry.register(
                AdapterRegistry.bind(
                        ClickEvent.class,
                        AdapterRegistry.withOrder(
                                AdapterRegistry.bind(
                                        kClass4,
                                        AdapterRegistry.withOrder(
                                                AdapterRegistry.bind(
                                                        kClass3,
                                                        AdapterRegistry.withOrder(
                                                                AdapterRegistry.bind(
                                                                        kClass2,
                                                                        AdapterRegistry.withOrder(
                                                                                AdapterRegistry.bind(
                                                                                        kClass,
                                                                                        new ArgumentHolderB(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5))
        );
    }

    @Override
    public final void handle(Object declaration, Object reflect) {
        // A null declaration raises a NullPointerException through throw null, and any other value
        // raises ClassCastException.
        if (declaration == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
