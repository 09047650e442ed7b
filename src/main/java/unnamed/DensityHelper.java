package unnamed;

/**
 * Told each time a drag in the region editor ends, with the region as it now stands.
 */
public interface DensityHelper {
    void onRegionMoved(LiveRegion region);
}
