/*
 * Wraps a prior OverlayBox as a value. equals, hashCode and toString all delegate to it, so two
 * Reuse objects are equal exactly when their priors are.
 */
package unnamed;

public final class Reuse {
    public final OverlayBox prior;

    /**
     * prior is not null-checked here, but equals and hashCode call its methods, so it must be
     * non-null for them.
     */
    public Reuse(OverlayBox prior) {
        this.prior = prior;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Reuse)) return false;
        Reuse other = (Reuse) obj;
        return this.prior.equals(other.prior);
    }

    @Override
    public final int hashCode() {
        return this.prior.hashCode();
    }

    @Override
    public final String toString() {
        return "Reuse(prior=" + this.prior + ")";
    }
}
