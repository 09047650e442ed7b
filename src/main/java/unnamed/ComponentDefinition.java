/*
 * An immutable description of one component: the interfaces it provides, the components it depends
 * on, scope and type codes, the d60 factory that builds it, and its published interfaces. create
 * makes a definition that wraps an already existing instance in an m50 factory, with no
 * dependencies, no published interfaces, and scope and type 0. builderFor instead returns an on
 * builder for a concrete class with no interfaces yet.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDefinition {

    /** The interface that users should use this component with (e.g. Foo for FooImpl) */
    public final Set<Class<?>>  providedInterfaces;

    /** Other components on which this component depends. */
    public final Set<Class<?>>  dependencies;

    public final int                 scope;

    public final int                 type;

    /** Factory that creates an instance of the component. */
    public final d60 factory;

    public final Set<Class<?>>  publishedInterfaces;

    public ComponentDefinition(final HashSet<Class<?>> providedInterfaces, final HashSet<Class<?>> dependencies, int scope, int type, final d60 factory, final HashSet<Class<?>> publishedInterfaces) {
        // Each set is an unmodifiable view over the set passed in, so later changes to that set by
        // the caller would show through the view.
        this.providedInterfaces   = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies         = Collections.unmodifiableSet(dependencies);
        this.scope                 = scope;
        this.type                 = type;
        this.factory             = factory;
        this.publishedInterfaces = Collections.unmodifiableSet(publishedInterfaces);
    }

    public static ComponentDefinition create(final Object instance, final Class<?> providedInterface, final Class<?>... providedInterfaces) {
        final Set<Class<?>> iSet = new HashSet<>(), dSet = new HashSet<>();
        final HashSet<Class<?>> pSet = new HashSet<>();

        iSet.add(providedInterface);
        for (final Class<?> klass : providedInterfaces) {
            // Only the extra interfaces go through this check. The first interface is added
            // without it.
            k06.a(klass, "Null interface");
        }

        Collections.addAll(iSet, providedInterfaces);

        // Fresh HashSet copies keep the definition from sharing sets with this method.
        return new ComponentDefinition(new HashSet<>(iSet), new HashSet<>(dSet), 0, 0, new m50(instance), pSet);
    }

    // Build an object with a concrete class
    public static on builderFor(final Class<?> concreteClass) {
        return new on(concreteClass, new Class[0]);
    }

    @Override
    public String toString() {
        // For example, one provided interface Foo with no dependencies prints as
        // "Component<[interface ...Foo]>{0, type=0, deps=[]}".
        return "Component<"
                + Arrays.toString(this.providedInterfaces.toArray())
                + ">{"
                + this.scope
                + ", type="
                + this.type
                + ", deps="
                + Arrays.toString(this.dependencies.toArray())
                + "}";
    }
}
