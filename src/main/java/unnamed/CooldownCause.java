package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Why a backend is cooling down. The name is persisted with the cooldown and read back by name.
 */
public enum CooldownCause implements SourceState {
    RATE_LIMITED,
    DAILY_QUOTA,
    MONTHLY_QUOTA,
    BILLING,
    SERVER_ERROR,
    CONNECTION_FAILED;

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
