// Stands in for Google Play services' per-API connection manager inside GoogleApiManager (private library
// internals): the client it connects and the step that handles its next message.
package unnamed;

public abstract class ResultContext {
    public RemoteClient client;

    public abstract void handle();
}
