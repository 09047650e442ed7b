package unnamed;

/** The cooldown of a service as its row shows it: the end time, or null when none runs. */
public final class CooldownInfo {
    public final Long until;

    public CooldownInfo(Long until) {
        this.until = until;
    }

    public final boolean isActive() {
        return this.until != null;
    }
}
