// Stand-in for play-services-basement's GmsClientSupervisor (R8 name vp6): a = connections by key,
// b = context, c = handler for the timeout messages, d = the ConnectionTracker (F = unbindService).
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.HashMap;

public final class vp6 {
    public final HashMap a = new HashMap();
    public final Context b;
    public final Handler c;
    public final Tracker d = new Tracker();

    public vp6(Context context, Handler handler) {
        this.b = context;
        this.c = handler;
    }

    public static final class Tracker {
        public final void F(Context context, ServiceConnection connection) {
            ConnectionTracker.getInstance().unbindService(context, connection);
        }
    }
}
