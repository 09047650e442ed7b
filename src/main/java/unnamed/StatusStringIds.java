/*
 * Immutable value holding three int ids, with equals, hashCode and toString all built from the
 * same three fields.
 */
package unnamed;

public final class StatusStringIds {
    public final int disabled;
    public final int notDownloaded;
    public final int ready;

    /**
     * Parameters come in the order notDownloaded, disabled, ready, which differs from the field
     * declarations; call sites must follow this order.
     */
    public StatusStringIds(int notDownloaded, int disabled, int ready) {
        this.notDownloaded = notDownloaded;
        this.disabled = disabled;
        this.ready = ready;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusStringIds)) {
            return false;
        }
        StatusStringIds statusStringIds = (StatusStringIds) obj;
        if (this.notDownloaded != statusStringIds.notDownloaded) {
            return false;
        }
        if (this.disabled != statusStringIds.disabled) {
            return false;
        }
        return this.ready == statusStringIds.ready;
    }

    public final int hashCode() {
        // Reads only the three fields that equals compares, so equal objects get equal hashes.
        return Integer.hashCode(this.ready) + CommonHelpers.hashInt(this.disabled, Integer.hashCode(this.notDownloaded) * 31, 31);
    }

    public final String toString() {
        return CommonHelpers.appendIntAndString(SessionStateNames.buildNumbered(this.notDownloaded, this.disabled, "StatusStringIds(notDownloaded=", ", disabled=", ", ready="), this.ready, ")");
    }
}
