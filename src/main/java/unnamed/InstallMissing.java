package unnamed;

/**
 * State meaning the revision is current but the dictionary's data is not installed. Equality and
 * hashing follow remote.
 */
public final class InstallMissing implements UpdateState {
    public final RemoteIndex remote;

    public InstallMissing(RemoteIndex remoteIndex) {
        this.remote = remoteIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InstallMissing) && this.remote.equals(((InstallMissing) obj).remote);
    }

    @Override
    public final int hashCode() {
        return this.remote.hashCode();
    }

    @Override
    public final String toString() {
        return "InstallMissing(remote=" + this.remote + ")";
    }
}
