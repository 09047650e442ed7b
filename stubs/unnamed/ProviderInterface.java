// Stands in for androidx.lifecycle's ViewModelProvider.Factory as the app's copy names it: the copies override either
// create (with a KClass) or the forClass/forClassWithContext/forDescriptor names; each default hands on as the real one does.
package unnamed;

public interface ProviderInterface {
    default ProviderResult forClass(Class type) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    default ProviderResult forClassWithContext(Class type, CopiedParamMap extras) {
        return forClass(type);
    }

    default ProviderResult forDescriptor(ClassReference2 descriptor, CopiedParamMap extras) {
        return forClassWithContext(descriptor.jClass, extras);
    }

    default ProviderResult create(ClassReference2 descriptor, CopiedParamMap extras) {
        return forDescriptor(descriptor, extras);
    }
}
