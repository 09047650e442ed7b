package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The backoff ladder a failure climbs; the ordinal picks the ladder (0 slow, 1 fast).
 */
public enum CooldownTrigger {
    RateLimit,
    Network;

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
