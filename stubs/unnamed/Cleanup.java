// Stands in for the value a cleanup callback receives (camera-core, not served).
package unnamed;

public final class Cleanup {
}
