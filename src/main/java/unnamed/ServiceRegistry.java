package unnamed;

/**
 * The online-service store, read under this name at a few call sites.
 */
public abstract class ServiceRegistry extends OnlineServiceStore {
    public static ServiceInstance findById(String id) {
        return OnlineServiceStore.findInstance(id);
    }
}
