package unnamed;

public final class RemoteIndex {

    public static final RemoteIndexCompanion Companion = new RemoteIndexCompanion();
    public final String revision;
    public final String downloadUrl;

    /**
     * Bit 0 of seen marks revision as present and bit 1 marks downloadUrl. Absent fields become
     * null, so seen 2 keeps only downloadUrl.
     */
    public RemoteIndex(int seen, String revision, String downloadUrl) {
        super();
        if ((seen & 1) != 0) {
            this.revision = revision;
        }
        else {
            this.revision = null;
        }

        if ((seen & 2) != 0) {
            this.downloadUrl = downloadUrl;
            return;
        }

        this.downloadUrl = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteIndex)) {
            return false;
        }
        RemoteIndex that = (RemoteIndex) other;
        if (!ObjectChecks.areEqual(this.revision, that.revision)) {
            return false;
        }
        return ObjectChecks.areEqual(this.downloadUrl, that.downloadUrl);
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0. The revision hash is multiplied by 31 before downloadUrl is
        // added.
        int result = (this.revision == null ? 0 : this.revision.hashCode()) * 31;
        return result + (this.downloadUrl != null ? this.downloadUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return SessionStateNames.concat("RemoteIndex(revision=", this.revision, ", downloadUrl=", this.downloadUrl, ")");
    }

}
