package unnamed;

import android.text.format.DateUtils;

/** The cooldown of LorviRix Cloud after a failed request: the time until which it is not asked. */
public final class CooldownTracker {
    public volatile long untilMillis;

    public final void startCooldown(long remainingMs) {
        this.untilMillis = System.currentTimeMillis() + remainingMs;
    }

    public final void release() {
        this.untilMillis = 0L;
    }

    public final boolean isCoolingDown() {
        return this.untilMillis > System.currentTimeMillis();
    }

    /** The end of the running cooldown, or null. */
    public final Long getDuration() {
        long until = this.untilMillis;
        return until > System.currentTimeMillis() ? Long.valueOf(until) : null;
    }

    public final CooldownInfo getState() {
        return new CooldownInfo(getDuration());
    }

    public final String cooldownMessage() {
        long remaining = this.untilMillis - System.currentTimeMillis();
        if (remaining <= 0L) {
            return "";
        }
        return DateUtils.formatElapsedTime((remaining + 999L) / 1000L);
    }
}
