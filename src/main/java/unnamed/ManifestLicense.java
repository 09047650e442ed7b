/*
 * Value type for one licence entry: a component, its licence and its attribution text. The
 * constructor is the decoding entry point: a bitmask records which of the three fields were read.
 * equals, hashCode and toString all cover the same three strings in the same order.
 */
package unnamed;

public final class ManifestLicense {
    public static final FitSizeCompanion Companion = new FitSizeCompanion();
    public final String attribution;
    public final String component;
    public final String license;

    public ManifestLicense(int seenMask, String component, String license, String attribution) {
        // All three low bits must be set, one for each field; for example a seenMask of 5
        // (component and attribution only) gives 5 & 7 = 5, so rz5.a reports the gap against the
        // serializer's descriptor.
        if (7 != (seenMask & 7)) {
            rz5.a(seenMask, 7, ManifestLicenseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.component = component;
        this.license = license;
        this.attribution = attribution;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestLicense)) {
            return false;
        }
        ManifestLicense other = (ManifestLicense) obj;
        if (!tb1.a(this.component, other.component)) {
            return false;
        }
        if (!tb1.a(this.license, other.license)) {
            return false;
        }
        if (!tb1.a(this.attribution, other.attribution)) {
            return false;
        }
        return true;
    }

    /**
     * The component hash times 31 is combined with the license by hashWith, and then the
     * attribution hash is added, so equal objects hash equally.
     */
    @Override
    public final int hashCode() {
        int hash = FormatUtils.hashWith((this.component.hashCode() * 31), 31, this.license);
        return this.attribution.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = FormatUtils.openToString("ManifestLicense(component=", this.component, ", license=", this.license, ", attribution=");
        return FormatUtils.closeToString(this.attribution, ")", sb);
    }
}
