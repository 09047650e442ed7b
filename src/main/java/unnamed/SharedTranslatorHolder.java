package unnamed;

import android.content.Context;

/**
 * Process-level holder of a lazily created shared client.
 */
public final class SharedTranslatorHolder {
    public static final SharedTranslatorHolder INSTANCE = new SharedTranslatorHolder();
    public AppContextClient instance = null;

    /**
     * Returns the shared client, creating it on first use with the application
     * context when one is available, else with the given context.
     */
    public static AppContextClient getInstance(Context context) {
        SharedTranslatorHolder holder = INSTANCE;
        // Locking on the holder means two first-time callers cannot each create a client.
        synchronized (holder) {
            if (holder.instance == null) {
                // The application context is preferred so the process-wide client does not keep an
                // Activity alive.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                holder.instance = new AppContextClient(appContext, false);
            }
            return holder.instance;
        }
    }
}
