package unnamed;

/**
 * A value that is both a component factory (create from the component container) and a provider
 * (get): ComponentRegistrarDiscovery serves the same holder both ways.
 */
public interface ModelProcessor extends ValueProvider {
    Object create(ComponentLookup container);
}
