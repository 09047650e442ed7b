/*
 * Supplies ManifestLicenseSerializer.INSTANCE as a kotlinx.serialization serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class FitSizeCompanion {
    public final KSerializer serializer() {
        return ManifestLicenseSerializer.INSTANCE;
    }
}
