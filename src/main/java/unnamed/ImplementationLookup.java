/*
 * Per-class cached lookup built on ClassValue, so computeValue runs at most once per class per
 * instance. Mode 0 maps a component interface to a factory for its implementation class; mode 1
 * lists the component interfaces a class implements.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ImplementationLookup extends ClassValue {
    public final int type;

    public ImplementationLookup(ImplementationRegistry registry) {
        super();
        this.type = 0;
    }

    public ImplementationLookup() {
        super();
        this.type = 1;
    }

    @Override
    public final Object computeValue(Class cls) {
        switch (this.type) {
            case 0:
                Class clsAsSubclass2 = cls.asSubclass(ComponentInterface.class);
                Class clsAsSubclass;
                try {
                    // The implementation is found by name: interface name plus "Impl", loaded and
                    // initialised with the interface's own class loader, and it must be a
                    // NodeValue subclass or asSubclass throws ClassCastException.
                    clsAsSubclass = Class.forName(clsAsSubclass2.getName() + "Impl", true, clsAsSubclass2.getClassLoader()).asSubclass(NodeValue.class);
                } catch (ClassNotFoundException e) {
                    OperationHelper.throwIllegalArgument("Cannot find implementing class for: " + clsAsSubclass2.getName());
                    return null;
                }
                return ImplementationFactory.create(clsAsSubclass);
            default:
                // Walks from cls up the superclass chain, adding only interfaces each class
                // declares directly, so super-interfaces of those are not collected. The linked
                // set drops duplicates and keeps first-seen order, so the subclass's interfaces
                // come first.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                do {
                    for (Class<?> cls2 : cls.getInterfaces()) {
                        // ComponentInterface itself is excluded; only interfaces that extend it
                        // are kept.
                        if (cls2 != ComponentInterface.class && ComponentInterface.class.isAssignableFrom(cls2)) {
                            linkedHashSet.add(cls2.asSubclass(ComponentInterface.class));
                        }
                    }
                    cls = cls.getSuperclass();
                } while (cls != null);
                return (Class[]) linkedHashSet.toArray(new Class[linkedHashSet.size()]);
        }
    }
}
