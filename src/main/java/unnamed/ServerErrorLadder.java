/*
 * Stateless singleton ladder step: apply null-checks the state, then escalates it with reason
 * RateLimit, the message "Server error" and cause SERVER_ERROR.
 */
package unnamed;

/**
 * Ladder step that escalates the cooldown for server errors.
 */

public final class ServerErrorLadder implements BackoffLadder {
    public static final ServerErrorLadder INSTANCE = new ServerErrorLadder();

    @Override
    public void apply(CooldownState state) {
        state.getClass();
        CooldownCause category = CooldownCause.SERVER_ERROR;
        String reason = "Server error";

        state.escalate(CooldownReason.RateLimit, reason, category);
    }

    @Override
    public boolean equals(Object obj) {
        // Every instance counts as equal, which matches the fixed hash code below.
        if (this == obj) return true;
        if (!(obj instanceof ServerErrorLadder)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -334347116;
    }

    @Override
    public String toString() {
        return "ServerErrorLadder";
    }
}
