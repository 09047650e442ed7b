package unnamed;

/**
 * A cooldown step that waits until a fixed time, as the service asked.
 */
public final class RetryAfter implements RetryStrategy {
    public final long untilMillis;
    public final String description;
    public final CooldownCause cause;

    public RetryAfter(long untilMillis, String description, CooldownCause cause) {
        description.getClass();
        cause.getClass();
        this.untilMillis = untilMillis;
        this.description = description;
        this.cause = cause;
    }

    @Override
    public final void apply(CooldownState state) {
        state.getClass();
        state.setCooldownUntil(this.untilMillis, this.description, this.cause);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetryAfter)) {
            return false;
        }
        RetryAfter retryAfter = (RetryAfter) other;
        return this.untilMillis == retryAfter.untilMillis && this.description.equals(retryAfter.description) && this.cause == retryAfter.cause;
    }

    @Override
    public final int hashCode() {
        return (((Long.hashCode(this.untilMillis) * 31) + this.description.hashCode()) * 31) + this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "RetryAfter(untilMillis=" + this.untilMillis + ", description=" + this.description + ", cause=" + this.cause + ")";
    }
}
