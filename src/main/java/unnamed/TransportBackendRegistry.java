/*
 * Caches one transport backend per name. On the first request for a name, it asks the provider for
 * a backend factory and builds a creation context from the stored context, a wall-time clock and
 * an uptime clock. It then creates the backend, stores it and returns it; later requests get the
 * stored backend.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

public final class TransportBackendRegistry {

    public final TaggedMultiHolder backendFactoryProvider;
    public final ContextProvider options;
    public final HashMap backends;

    public TransportBackendRegistry(Context context, ContextProvider options) {
        TaggedMultiHolder backendFactoryProvider = new TaggedMultiHolder(12, context);
        this.backends = new HashMap();
        this.backendFactoryProvider = backendFactoryProvider;
        this.options = options;
    }

    public final TransportBackend getBackend(String str) {
        // The whole look-up, create and store sequence runs under the instance lock, so concurrent
        // first requests for a name create only one backend.
        synchronized (this) {
            if (!this.backends.containsKey(str)) {
                CctBackendFactory backendFactory = this.backendFactoryProvider.getBackendFactory(str);
                // Names without a factory return null and cache nothing, so each later call looks
                // them up again.
                if (backendFactory == null) {
                    return null;
                }
                ContextProvider classNameFactoryOptions = this.options;
                Context context = (Context) classNameFactoryOptions.first;
                // A method reference adapts TimeSource.now to the Clock interface; the uptime
                // clock is used as it is.
                Clock wallTimeClock = ((TimeSource) classNameFactoryOptions.second)::now;
                Clock uptimeClock = (Clock) classNameFactoryOptions.third;
                TransportBackend backend = backendFactory.create(CreationContext.create(context, wallTimeClock, uptimeClock, str));
                this.backends.put(str, backend);
                return backend;
            }
            return (TransportBackend) this.backends.get(str);
        }
    }
}
