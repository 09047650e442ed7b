/*
 * Stateless ladder step shared as one instance; its register method escalates the given cooldown
 * under the RateLimit category with reason RATE_LIMITED. Every instance equals every other, with a
 * fixed hash and name.
 */
package unnamed;

public final class RateLimitLadder implements Ladder {
    public static final RateLimitLadder INSTANCE = new RateLimitLadder();

    @Override // unnamed.Ladder
    public final void register(CooldownState cooldown) {
        // A null cooldown throws NullPointerException here.
        cooldown.getClass();
        cooldown.escalate(CooldownCategory.RateLimit, "Rate limited", CooldownReason.RATE_LIMITED);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RateLimitLadder;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -802219638;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RateLimitLadder";
    }
}
