// Stands in for AppCompat's TwilightManager.TwilightState (package-private there): the cached twilight state the
// night-mode location check starts from.
package unnamed;

public final class PreferenceStore {
    public boolean isNight;
    public long nextUpdate;
}
