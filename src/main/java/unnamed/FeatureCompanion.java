/*
 * Hands out the single FeatureSerializer instance as a BinarySerializer.
 */
package unnamed;

public final class FeatureCompanion {
    public final BinarySerializer serializer() {
        return FeatureSerializer.INSTANCE;
    }
}
