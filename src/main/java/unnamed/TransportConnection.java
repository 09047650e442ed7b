/*
 * Declares a connection's contract: state, busy, connected and ready queries, its name, active ids
 * and routes, language setting, reset, and hooks for binding configuration, attaching callbacks
 * and configuring with an account accessor.
 */
package unnamed;

import java.util.Set;

public interface TransportConnection {
    Set getActiveIds();

    void setLanguage(String language);

    int getState();

    boolean isBusy();

    TelemetryFeature[] getRoutes();

    void reset();

    void bind(ConfigBuilder crops);

    void attach(ClientCallbacks callbacks);

    String getName();

    boolean isConnected();

    boolean isReady();

    void configure(IAccountAccessor host, Set errorCallback);
}
