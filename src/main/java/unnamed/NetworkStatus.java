package unnamed;

/**
 * The default network's validation state; generation counts the networks that became available
 * or validated.
 */
public final class NetworkStatus {
    public final ValidationState state;
    public final int generation;

    public NetworkStatus(ValidationState state, int generation) {
        this.state = state;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkStatus)) {
            return false;
        }
        NetworkStatus other = (NetworkStatus) obj;
        return this.state == other.state && this.generation == other.generation;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode() * 31 + Integer.hashCode(this.generation);
    }

    @Override
    public final String toString() {
        return "NetworkStatus(state=" + this.state + ", generation=" + this.generation + ")";
    }
}
