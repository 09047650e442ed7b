package unnamed;

/**
 * The stored online service instances under the name the backend settings screen uses; the store is
 * OnlineServiceStore.
 */
public final class BackendRegistry {
    public static ServiceInstance find(String instanceId) {
        return OnlineServiceStore.findInstance(instanceId);
    }
}
