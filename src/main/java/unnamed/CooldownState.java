/*
 * Keeps one cooldown window (end time, description, cause) plus one rung per trigger. The
 * constructor loads these from preferences, and persist writes them back after changes. escalate
 * and setCooldownUntil open a window only when none is active, and onNetworkFailure and
 * applyRetryAfter choose between them. getDuration, getTitle and getState clear a window once the
 * clock has passed it. Rungs and lastRungTime survive that expiry: reset (reached through seekTo
 * or release) clears them, and isReady clears the network rung and lastRungTime.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.time.DateTimeException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import kotlin.time.DurationUnit;
import kotlin.NoWhenBranchMatchedException;

/**
 * Backoff/rate-limit gate. The {@link #keyPrefix} keeps the persisted state of
 * separate instances apart in SharedPreferences.
 *
 * <p>Two triggers escalate the cooldown:
 * <ul>
 *   <li>Network failures. Escalates only when two failures arrive within 60s
 *       of each other; a lone failure does nothing.</li>
 *   <li>Rate limiting. A server-supplied {@code Retry-After} overrides the
 *       escalation ladder, capped at {@link #MAX_COOLDOWN}.</li>
 * </ul>
 *
 * <p>Each trigger has its own rung counter, so one kind of failure doesn't
 * push out the other's backoff.
 *
 * <p>Cooldown and rung counters are persisted to SharedPreferences keyed by
 * {@link #keyPrefix} so a process restart resumes the cooldown with the
 * remaining window intact.
 */
public final class CooldownState implements PlaybackSource2 {
    // Two network failures inside this window escalate to a cooldown.
    private static final long FAILURE_WINDOW_MS = 60_000L;

    // Cap on how long a single Retry-After header is honoured (raw duration value).
    public static final long MAX_COOLDOWN = DurationConversions.intToDuration(4, DurationUnit.HOURS);

    // Ladder of the trigger with ordinal 0: 1 min, 10 min, 1 h, 4 h.
    public static final List SLOW_BACKOFFS = CollectionsKt.listOf(new Duration2[]{
            new Duration2(DurationConversions.intToDuration(1, DurationUnit.MINUTES)),
            new Duration2(DurationConversions.intToDuration(10, DurationUnit.MINUTES)),
            new Duration2(DurationConversions.intToDuration(60, DurationUnit.MINUTES)),
            new Duration2(DurationConversions.intToDuration(4, DurationUnit.HOURS))});

    // Ladder of the trigger with ordinal 1: 30 s, 5 min, 30 min, 4 h.
    public static final List FAST_BACKOFFS = CollectionsKt.listOf(new Duration2[]{
            new Duration2(DurationConversions.intToDuration(30, DurationUnit.SECONDS)),
            new Duration2(DurationConversions.intToDuration(5, DurationUnit.MINUTES)),
            new Duration2(DurationConversions.intToDuration(30, DurationUnit.MINUTES)),
            new Duration2(DurationConversions.intToDuration(4, DurationUnit.HOURS))});

    // The Network trigger's ladder, under the name the DeepL call reads.
    public static final List NETWORK_BACKOFFS = FAST_BACKOFFS;

    /**
     * Prefix of every preference key this instance reads or writes: .until, .description, .cause,
     * .rung.ratelimit and .rung.network, plus the old .rung key removed at construction.
     */
    public final String keyPrefix;
    /**
     * Current time source; each reading is used as milliseconds and is compared with epoch
     * milliseconds parsed from Retry-After dates.
     */
    public final ey0 clock;
    /**
     * Null when no context or application context is available; every preference read and write is
     * then skipped, and state lives only in memory for this object.
     */
    public final SharedPreferences prefs;
    /**
     * End of the cooldown in clock milliseconds, or null; a past value stays here until
     * getDuration, getTitle or getState clears it.
     */
    public volatile Long untilMillis;
    public volatile String description;
    /**
     * Index of the next ladder step for rate limiting, kept within 0..3 by escalate and persisted;
     * a value of 0 is stored by removing the key.
     */
    public volatile int rateLimitRung;
    /**
     * Same as rateLimitRung but for network failures; isReady also sets it to zero.
     */
    public volatile int networkRung;
    public volatile CooldownCause cause;
    // Clock time at which the current cooldown was set.
    public volatile Long lastRungTime;
    /**
     * Clock time of the latest network failure; it is never persisted, so the two-failure window
     * starts over after a process restart.
     */
    public volatile Long lastNetworkFailure;

    /**
     * Restores state in field order from preferences. A missing or non-positive until, a blank
     * description or an unknown cause name each load as null, and missing rungs load as 0.
     */
    public CooldownState(Context context, String keyPrefix) {
        ValueProvider5 clock = new ValueProvider5(11);
        this.keyPrefix = keyPrefix;
        this.clock = clock;
        Context appContext;
        SharedPreferences sharedPreferences;
        if (context != null && (appContext = context.getApplicationContext()) != null) {
            sharedPreferences = appContext.getSharedPreferences("lorvirix_cooldown", 0);
        } else {
            sharedPreferences = null;
        }
        this.prefs = sharedPreferences;
        Long until = null;
        if (sharedPreferences != null) {
            long stored = sharedPreferences.getLong(untilKey(), 0L);
            if (stored > 0L) {
                until = stored;
            }
        }
        this.untilMillis = until;
        String storedDescription = sharedPreferences != null ? sharedPreferences.getString(descriptionKey(), null) : null;
        // Blank text is treated as absent, matching persist, which removes blank descriptions
        // instead of storing them.
        if (storedDescription != null && StringsKt.isBlank(storedDescription)) {
            storedDescription = null;
        }
        this.description = storedDescription;
        this.rateLimitRung = sharedPreferences != null ? sharedPreferences.getInt(rungKey(CooldownTrigger.RateLimit), 0) : 0;
        this.networkRung = sharedPreferences != null ? sharedPreferences.getInt(rungKey(CooldownTrigger.Network), 0) : 0;
        CooldownCause storedCause = null;
        if (sharedPreferences != null) {
            String name = sharedPreferences.getString(causeKey(), null);
            if (name != null) {
                // The cause is matched by enum name, so a stored name with no matching constant
                // loads as null instead of throwing.
                Iterator iterator = CooldownCause.entries.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((CooldownCause) next).name(), name)) {
                        storedCause = (CooldownCause) next;
                        break;
                    }
                }
            }
        }
        this.cause = storedCause;
        // Remove the plain ".rung" key if it is still stored.
        SharedPreferences legacyPrefs = this.prefs;
        if (legacyPrefs != null) {
            if (!legacyPrefs.contains(keyPrefix + ".rung")) {
                legacyPrefs = null;
            }
            if (legacyPrefs != null) {
                SharedPreferences.Editor editor = legacyPrefs.edit();
                editor.remove(keyPrefix + ".rung");
                editor.apply();
            }
        }
        Long restored = this.untilMillis;
        // Logging only. The remaining time is floor-divided to seconds, e.g. 90_500 ms left logs
        // 90s, and a missing description prints ?.
        if (restored != null && restored > ((Number) clock.get()).longValue()) {
            long remainingSeconds = (restored - ((Number) clock.get()).longValue()) / 1000L;
            String reason = this.description;
            if (reason == null) {
                reason = "?";
            }
            Log.i("CooldownState", keyPrefix + ": restored persisted cooldown, " + remainingSeconds + "s remaining (" + reason + ")");
        }
    }

    /** Clears all state unless the current cooldown was set after {@code timeMillis}. */
    @Override
    public final synchronized void seekTo(long timeMillis) {
        // Example: a cooldown set at clock 5_000 survives seekTo(4_000), but seekTo(5_000) resets
        // it; with no lastRungTime, every call resets.
        Long startedAt = this.lastRungTime;
        if (startedAt != null && startedAt > timeMillis) {
            return;
        }
        reset();
    }

    public final void reset() {
        // Skips the write when nothing is set, so repeated resets do not touch preferences.
        if (this.untilMillis == null && this.rateLimitRung == 0 && this.networkRung == 0 && this.description == null && this.cause == null && this.lastNetworkFailure == null && this.lastRungTime == null) {
            return;
        }
        this.untilMillis = null;
        this.description = null;
        this.cause = null;
        this.rateLimitRung = 0;
        this.networkRung = 0;
        this.lastRungTime = null;
        this.lastNetworkFailure = null;
        persist();
    }

    public final boolean isActive() {
        Long until = this.untilMillis;
        // Requires the end to be strictly later than now; unlike getDuration, this leaves an
        // expired window in place.
        return until != null && until > ((Number) this.clock.get()).longValue();
    }

    public final String causeKey() {
        return CommonHelpers.concatTwo(this.keyPrefix, ".cause");
    }

    public final String descriptionKey() {
        return CommonHelpers.concatTwo(this.keyPrefix, ".description");
    }

    public final String rungKey(CooldownTrigger trigger) {
        String prefix = this.keyPrefix;
        switch (trigger) {
            case RateLimit:
                return CommonHelpers.concatTwo(prefix, ".rung.ratelimit");
            case Network:
                return CommonHelpers.concatTwo(prefix, ".rung.network");
            default:
                NoWhenBranch.fail();
                return null;
        }
    }

    /** Returns the end of the active cooldown, or null; an expired cooldown is cleared. */
    @Override
    public final Long getDuration() {
        // Expiry clears only the window (until, description, cause), in memory and in preferences.
        // Rungs and lastRungTime stay, so the next escalation continues up the ladder.
        Long until = this.untilMillis;
        if (until != null) {
            if (until > ((Number) this.clock.get()).longValue()) {
                return until;
            }
            this.untilMillis = null;
            this.description = null;
            this.cause = null;
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove(untilKey());
                editor.remove(descriptionKey());
                editor.remove(causeKey());
                editor.apply();
                return null;
            }
        }
        return null;
    }

    @Override
    public final CooldownCause getState() {
        // Going through getDuration means an expired window also yields null here and is cleared
        // as a side effect.
        if (getDuration() == null) {
            return null;
        }
        return this.cause;
    }

    public final String untilKey() {
        return CommonHelpers.concatTwo(this.keyPrefix, ".until");
    }

    /**
     * Writes the full snapshot in one editor with apply(). Null or zero fields remove their keys,
     * so the constructor reads them back as absent. lastRungTime and lastNetworkFailure are not
     * stored.
     */
    public final void persist() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Long until = this.untilMillis;
        if (until == null) {
            editor.remove(untilKey());
        } else {
            editor.putLong(untilKey(), until);
        }
        String text = this.description;
        if (text == null || StringsKt.isBlank(text)) {
            editor.remove(descriptionKey());
        } else {
            editor.putString(descriptionKey(), text);
        }
        CooldownCause currentCause = this.cause;
        if (currentCause == null) {
            editor.remove(causeKey());
        } else {
            editor.putString(causeKey(), currentCause.name());
        }
        // Loops over every trigger constant, so any added constant needs a branch here as well as
        // in rungKey and escalate.
        for (Object item : CooldownTrigger.entries) {
            CooldownTrigger trigger = (CooldownTrigger) item;
            int rung;
            switch (trigger) {
                case RateLimit:
                    rung = this.rateLimitRung;
                    break;
                case Network:
                    rung = this.networkRung;
                    break;
                default:
                    NoWhenBranch.fail();
                    return;
            }
            String key = rungKey(trigger);
            if (rung == 0) {
                editor.remove(key);
            } else {
                editor.putInt(key, rung);
            }
        }
        editor.apply();
    }

    public final synchronized void escalate(CooldownTrigger trigger, String description, CooldownCause cause) {
        // An active window blocks escalation entirely, so failures during a cooldown neither
        // extend it nor advance the rung.
        if (isActive()) {
            return;
        }
        int rung;
        switch (trigger) {
            case RateLimit:
                rung = this.rateLimitRung;
                break;
            case Network:
                rung = this.networkRung;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The ladder is chosen by the trigger's declaration order.
        int ordinal = trigger.ordinal();
        List backoffs;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            backoffs = FAST_BACKOFFS;
        } else {
            backoffs = SLOW_BACKOFFS;
        }
        // coerceIn clamps a rung loaded from preferences into 0..3; e.g. a stored 7 uses index 3,
        // and a negative value uses index 0.
        long backoff = ((Duration2) backoffs.get(MathUtil.coerceIn(rung, 0, CollectionsKt.getLastIndex(backoffs)))).rawValue;
        // Example: rung 1 on the ordinal 0 ladder picks 10 min, so untilMillis = now + 600_000 and
        // the rung becomes 2.
        this.untilMillis = ((Number) this.clock.get()).longValue() + Duration2.toLongMillis(backoff);
        this.description = description;
        this.cause = cause;
        this.lastRungTime = (Long) this.clock.get();
        int nextRung = rung + 1;
        // The rung stops at 3, the last index, so after the top step every further escalation
        // reuses the 4 h entry.
        if (nextRung > 3) {
            nextRung = 3;
        }
        switch (trigger) {
            case RateLimit:
                this.rateLimitRung = nextRung;
                break;
            case Network:
                this.networkRung = nextRung;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        persist();
    }

    /**
     * Example: failures at clock 0 and 45_000 escalate, while failures at 0 and 70_000 only record
     * the second time. A gap of exactly 60_000 still escalates because the test is strictly
     * greater.
     */
    public final synchronized void onNetworkFailure(String description) {
        long now = ((Number) this.clock.get()).longValue();
        Long previous = this.lastNetworkFailure;
        // Recorded before the window check, so each failure becomes the reference for the next
        // one, even a failure that escalate then ignores during an active cooldown.
        this.lastNetworkFailure = now;
        if (previous == null || now - previous > FAILURE_WINDOW_MS) {
            return;
        }
        escalate(CooldownTrigger.Network, description, CooldownCause.CONNECTION_FAILED);
    }

    /**
     * Leaves both rungs untouched, so a Retry-After window does not move the ladder. An
     * untilMillis at or before now is stored, but isActive reports it as inactive.
     */
    public final synchronized void setCooldownUntil(long untilMillis, String description, CooldownCause cause) {
        if (isActive()) {
            return;
        }
        this.untilMillis = untilMillis;
        this.description = description;
        this.cause = cause;
        this.lastRungTime = (Long) this.clock.get();
        persist();
    }

    @Override
    public final synchronized void release() {
        // Same effect as reset, but serialized with the other synchronized methods.
        reset();
    }

    /** The end of the active cooldown, or null (read under this name by the backends). */
    public final Long cooldownUntil() {
        // Shares getDuration's side effect of clearing an expired window.
        return getDuration();
    }

    /** The reason of the active cooldown, or null. */
    public final String getLastError() {
        return getTitle();
    }

    @Override
    public final String getTitle() {
        if (getDuration() == null) {
            return null;
        }
        return this.description;
    }

    /**
     * Accepts a {@code Retry-After} value (seconds or an RFC 1123 date); without
     * a usable value the rate-limit ladder is escalated instead.
     */
    public final void applyRetryAfter(String retryAfter) {
        // Example: "120" gives now + 120_000, and "86400" is capped at MAX_COOLDOWN, giving now +
        // 14_400_000. "0", "-5", blank text, a past date or unparseable text fall through to
        // escalate.
        Long until = null;
        if (retryAfter != null) {
            String value = StringsKt.trim(retryAfter).toString();
            if (value != null) {
                if (value.length() <= 0) {
                    value = null;
                }
                if (value != null) {
                    long now = ((Number) this.clock.get()).longValue();
                    long maxCooldown = MAX_COOLDOWN;
                    long maxMillis = Duration2.toLongMillis(maxCooldown);
                    Long seconds = StringNumberConversions.toLongOrNull(value);
                    if (seconds != null) {
                        if (seconds > 0L) {
                            Duration2 requested = new Duration2(DurationConversions.longToDuration(seconds, DurationUnit.SECONDS));
                            Duration2 cap = new Duration2(maxCooldown);
                            // compareTo keeps the smaller of the requested duration and the cap
                            // before converting to milliseconds.
                            until = Duration2.toLongMillis((requested.compareTo(cap) > 0 ? cap : requested).rawValue) + now;
                        }
                    } else {
                        try {
                            long millis = ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
                            if (millis > now) {
                                until = millis;
                                // Dates are capped the same way, measured from now; e.g. a date 6
                                // h ahead is stored as now + 4 h.
                                if (until > now + maxMillis) {
                                    until = now + maxMillis;
                                }
                            }
                        } catch (DateTimeException ignored) {
                            // Unparseable date: fall back to the ladder.
                        }
                    }
                }
            }
        }
        CooldownCause rateLimited = CooldownCause.RATE_LIMITED;
        // Both paths return early while a cooldown is already active, so a Retry-After received
        // during one is dropped.
        if (until != null) {
            setCooldownUntil(until, "Rate limited", rateLimited);
        } else {
            escalate(CooldownTrigger.RateLimit, "Rate limited", rateLimited);
        }
    }

    /** Resets the network ladder and lifts a connection-failure cooldown. */
    @Override
    public final synchronized boolean isReady() {
        // Returns true only when an active CONNECTION_FAILED window was lifted. A RATE_LIMITED
        // window stays, though the network rung and failure time are still cleared.
        boolean cleared = true;
        this.lastNetworkFailure = null;
        boolean changed = false;
        if (this.networkRung != 0) {
            this.networkRung = 0;
            changed = true;
        }
        boolean active = isActive();
        if (!active || this.cause != CooldownCause.CONNECTION_FAILED) {
            cleared = false;
        }
        if (cleared) {
            this.untilMillis = null;
            this.description = null;
            this.cause = null;
            this.lastRungTime = null;
            changed = true;
        }
        // lastNetworkFailure is not persisted, so clearing it alone does not trigger a write.
        if (changed) {
            persist();
        }
        return cleared;
    }
}
