// Stands in for ML Kit's Firebase installation id (not served).
package unnamed;

public final class InstallationId {
    public final String fid;

    public InstallationId(String fid) {
        this.fid = fid;
    }
}
