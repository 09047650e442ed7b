package unnamed;

/**
 * Whether a LorviRix Cloud client key is stored; it reads the stored sign-in and grants nothing.
 */
public final class CloudKeyStore {
    public final CloudSession session;

    public CloudKeyStore(CloudSession session) {
        this.session = session;
    }

    public final boolean hasKey() {
        return this.session.getClientKey() != null;
    }
}
