/*
 * An immutable value holding GL and EGL version and extension strings, with field-by-field
 * equality, a matching hash and a labelled toString. All four strings must be non-null, because
 * equals and hashCode call methods on each one.
 */
package unnamed;

public final class GraphicDeviceInfo {
    public final String eglExtensions;
    public final String eglVersion;
    public final String glExtensions;
    public final String glVersion;

    /**
     * The arguments arrive in the order glVersion, eglVersion, glExtensions, eglExtensions, which
     * differs from the order in which the fields are declared.
     */
    public GraphicDeviceInfo(String str, String str2, String str3, String str4) {
        this.glVersion = str;
        this.eglVersion = str2;
        this.glExtensions = str3;
        this.eglExtensions = str4;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof GraphicDeviceInfo) {
                GraphicDeviceInfo graphicDeviceInfo = (GraphicDeviceInfo) obj;
                // Two instances are equal only when all four strings match exactly.
                if (this.glVersion.equals(graphicDeviceInfo.glVersion) && this.eglVersion.equals(graphicDeviceInfo.eglVersion) && this.glExtensions.equals(graphicDeviceInfo.glExtensions) && this.eglExtensions.equals(graphicDeviceInfo.eglExtensions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starting from glVersion's hash, each step XORs with 1000003 or with the next field's
        // hash and multiplies by 1000003. The field order therefore changes the result, and
        // overflow simply wraps.
        return ((((((this.glVersion.hashCode() ^ 1000003) * 1000003) ^ this.eglVersion.hashCode()) * 1000003) ^ this.glExtensions.hashCode()) * 1000003) ^ this.eglExtensions.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GraphicDeviceInfo{glVersion=");
        sb.append(this.glVersion);
        sb.append(", eglVersion=");
        sb.append(this.eglVersion);
        sb.append(", glExtensions=");
        sb.append(this.glExtensions);
        sb.append(", eglExtensions=");
        return SessionStateNames.appendTwoAndGet(this.eglExtensions, "}", sb);
    }
}
