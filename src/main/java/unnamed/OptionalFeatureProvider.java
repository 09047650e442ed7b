/*
 * Declares one accessor that returns an array of TelemetryFeature objects.
 */
package unnamed;

public interface OptionalFeatureProvider {
    public abstract TelemetryFeature[] getOptionalFeatures();
}
