package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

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

    /**
     * One backend per name, made on first request and then cached. The whole lookup holds the
     * lock, so two threads never create two backends for the same name.
     */
    public final rm3 getBackend(String str) {
        synchronized (this) {
            if (!this.backends.containsKey(str)) {
                CctBackendFactory backendFactory = this.backendFactoryProvider.findBackend(str);
                if (backendFactory == null) {
                    // Unknown names are not cached, so every later call repeats findBackend.
                    return null;
                }
                ContextProvider classNameFactoryOptions = this.options;
                Context context = (Context) classNameFactoryOptions.context;
                ModelDescriptor wallTimeClock = (ModelDescriptor) classNameFactoryOptions.first;
                ModelDescriptor uptimeClock = (ModelDescriptor) classNameFactoryOptions.second;
                // Every backend receives the same context and both clocks from options, together
                // with its own name.
                rm3 backend = backendFactory.create(new fi(context, wallTimeClock, uptimeClock, str));
                this.backends.put(str, backend);
                return backend;
            }
            return (rm3) this.backends.get(str);
        }
    }
}
