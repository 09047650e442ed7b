// Stand-in for the R8-merged helper that a data class's hashCode was outlined into; called member only.
package unnamed;

public final class ServiceDiscoveryEndpointType {
    public static int addHash(int seed, int factor, String text) {
        return (text.hashCode() + seed) * factor;
    }
}
