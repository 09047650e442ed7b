/*
 * Forwards a g70 result to client.i.s from onResult, and from requestStart, which passes g70.e and
 * then reports true.
 */
package unnamed;

public final class ConnectionRequest extends ClientCallback {
    public final com.google.android.gms.common.internal.a client;

    public ConnectionRequest(com.google.android.gms.common.internal.a client, int statusCode) {
        super(client, statusCode, null);
        this.client = client;
    }

    @Override
    public final void onResult(g70 connectionResult) {
        this.client.i.s(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean requestStart() {
        g70 connectionResult = g70.e;
        this.client.i.s(connectionResult);
        return true;
    }
}
