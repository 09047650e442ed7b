package unnamed;

/**
 * The manager whose container MultiRoleHolder.refreshLayout refreshes.
 */
public final class ComponentManager {
    public ListRefresher container;
}
