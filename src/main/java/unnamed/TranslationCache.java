/*
 * Resets per-identifier error records in the current cache state and reports what was dropped.
 * forget replaces the entry for an identifier with a fresh ServiceErrorState stamped with the
 * current clock time; if the replaced entry held any values, they are logged and, when a listener
 * is set, published as a report. Nothing happens while currentCache is null.
 */
package unnamed;

import android.util.Log;

import java.util.AbstractCollection;
import java.util.HashMap;

public final class TranslationCache {

    public static volatile CacheState currentCache;

    public static final FilterFlag lruCache;

    public static final FilterFlag mainHandler;

    public static final TranslationCache INSTANCE = new TranslationCache();
    
    public static final void clearFor(String identifier) {
        forget(identifier);
    }

    public static final void forget(String identifier) {

        identifier.getClass();

        // currentCache is volatile and read once, so the rest of the method works on one cache
        // even if another thread swaps it.
        CacheState cache = currentCache;

        if (cache != null) {

            ServiceErrorState entry = new ServiceErrorState(((Number) Clock.INSTANCE.now()).longValue());

            HashMap map = (HashMap) cache.entries;

            // put returns the entry it replaced, or null for an identifier not yet present, which
            // skips the log and report.
            entry = (ServiceErrorState) map.put(identifier, entry);

            if (entry != null) {

                AbstractCollection values = entry.values;

                if (!values.isEmpty()) {

                    StringBuilder builder = new StringBuilder();

                    builder.append("forget ");

                    builder.append(identifier);

                    builder.append(": ");

                    builder.append(CollectionUtils.joinToString(values, null, null, null, null, 63));

                    Log.i("TranslationErrors", builder.toString());

                    Publisher listener = (Publisher) cache.listener;

                    if (listener != null) {

                        listener.publish(CacheState.report(identifier, entry));

                    }

                }

            }

        }

    }

    static {

        BackgroundTaskRunner runner = new BackgroundTaskRunner(20);

        // lruCache and mainHandler are the same FilterFlag instance, built around one
        // BackgroundTaskRunner.
        lruCache = new FilterFlag(runner);
        mainHandler = lruCache;

    }

}
