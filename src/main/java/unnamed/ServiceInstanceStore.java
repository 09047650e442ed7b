package unnamed;

/**
 * The online-service store, read under this name at a few call sites.
 */
public abstract class ServiceInstanceStore extends OnlineServiceStore {
    public static void add(ServiceInstance instance) {
        OnlineServiceStore.addInstance(instance);
    }
}
