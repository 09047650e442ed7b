package unnamed;

public final class FitSizeCompanion {
    /**
     * Returns the same shared serializer instance on every call.
     */
    public final BinarySerializer serializer() {
        return ManifestLicenseSerializer.INSTANCE;
    }
}
