package unnamed;

import android.content.SharedPreferences;

import java.time.LocalDate;

/**
 * Tokens an online service used today, kept in the app's preferences as usage_<id>_day (the
 * local day counted) and usage_<id>_tokens; the count starts again on a new day.
 */
public final class ActivityRef implements UsageCounter {
    public final SharedPreferences prefs;
    public final String id;

    public ActivityRef(SharedPreferences prefs, String id) {
        this.prefs = prefs;
        this.id = id;
    }

    @Override
    public final long todayCount() {
        if (this.prefs.getLong("usage_" + this.id + "_day", -1L) != LocalDate.now().toEpochDay()) {
            return 0L;
        }
        return this.prefs.getLong("usage_" + this.id + "_tokens", 0L);
    }

    @Override
    public final void record(long inputTokens, long outputTokens) {
        long today = LocalDate.now().toEpochDay();
        long count = todayCount() + inputTokens + outputTokens;
        this.prefs.edit().putLong("usage_" + this.id + "_day", today).putLong("usage_" + this.id + "_tokens", count).apply();
    }
}
