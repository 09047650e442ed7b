/*
 * Handles messages on a Handler, and the id fixed at construction picks the behaviour. Id 0
 * accepts only what 0 and always throws on it. Any other id treats this$0 as a connection manager
 * whose map a serves both as the lock and as the store of connection state keyed by me6. Message 1
 * reports a timed-out connection as disconnected. Message 0 removes an idle connection and first
 * tears it down if its c flag is set.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ServiceConnectionCallback implements Handler.Callback {
    public final int $id;
    /**
     * Owner object cast per branch: StateHolder for id 0 and vp6 for every other id.
     */
    public final Object this$0;

    public ServiceConnectionCallback(int i, Object obj) {
        this.$id = i;
        this.this$0 = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.$id) {
            case 0:
                // For what 0, a null obj throws NullPointerException inside the holder's lock, and
                // a non-null obj goes to ThrowHelper.throwClassCastException. Any other what
                // returns false.
                if (message.what != 0 ? false : true) {
                    StateHolder stateHolder = (StateHolder) this.this$0;
                    if (message.obj == null) {
                        synchronized (stateHolder.lock) {
                            throw null;
                        }
                    }
                    ThrowHelper.throwClassCastException();
                }
                return false;
            default:
                int i = message.what;
                if (i != 0) {
                    // Only what 0 and 1 are handled here. Other messages return false so another
                    // handler can take them.
                    if (i != 1) {
                        return false;
                    }
                    // Lookup and state changes happen under the map's lock, which keeps them
                    // consistent with other code locking a.
                    synchronized (((vp6) this.this$0).a) {
                        me6 connectionKey = (me6) message.obj;
                        vp6 connectionManager = (vp6) this.this$0;
                        ah6 serviceConnectionState = (ah6) connectionManager.a.get(connectionKey);
                        // Only an entry whose state b equals 3 is treated as a timeout. Entries in
                        // other states, or missing entries, are ignored.
                        if (serviceConnectionState != null && serviceConnectionState.b == 3) {
                            Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(connectionKey)), new Exception());
                            ComponentName componentName = serviceConnectionState.f;
                            // Without a stored component, a placeholder is built from the key's
                            // package name with the class name "unknown", so the disconnect
                            // callback always gets a non-null name.
                            if (componentName == null) {
                                String packageName = connectionKey.b;
                                f06.e(packageName);
                                componentName = new ComponentName(packageName, "unknown");
                            }
                            serviceConnectionState.onServiceDisconnected(componentName);
                        }
                    }
                    return true;
                }
                // For what 0, the entry is removed only when its a collection is empty.
                synchronized (((vp6) this.this$0).a) {
                    me6 key = (me6) message.obj;
                    vp6 manager = (vp6) this.this$0;
                    ah6 connection = (ah6) manager.a.get(key);
                    if (connection != null && connection.a.isEmpty()) {
                        // When c is set, pending what-1 messages whose obj is connection.e are
                        // removed first, so a later timeout can't act on an entry that is being
                        // dropped. Then d.F runs with the manager's b and the connection, c is
                        // cleared and b is set to 2.
                        if (connection.c) {
                            connection.g.c.removeMessages(1, connection.e);
                            vp6 connectionManager2 = connection.g;
                            connectionManager2.d.F(connectionManager2.b, connection);
                            connection.c = false;
                            connection.b = 2;
                        }
                        vp6 connectionManager3 = (vp6) this.this$0;
                        // The entry is removed from the map whether or not the teardown step ran.
                        connectionManager3.a.remove(key);
                    }
                }
                return true;
        }
    }
}
