/*
 * Update state carrying the remote index that was found. Equality uses the index's equals, and
 * hashCode and toString delegate to that index.
 */
package unnamed;

public final class UpdateAvailable implements UpdateState {
    public final RemoteIndex remote;

    public UpdateAvailable(RemoteIndex remoteIndex) {
        this.remote = remoteIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateAvailable) && this.remote.equals(((UpdateAvailable) obj).remote);
    }

    @Override
    public final int hashCode() {
        return this.remote.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateAvailable(remote=" + this.remote + ")";
    }
}
