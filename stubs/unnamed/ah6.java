// Stand-in for play-services-basement's GmsClientSupervisor connection record (R8 name ah6): a = bound
// clients, b = state, c = bound, e = key, f = component name, g = supervisor.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;

public final class ah6 implements ServiceConnection {
    public final HashMap a = new HashMap();
    public int b = 2;
    public boolean c;
    public final me6 e;
    public ComponentName f;
    public final vp6 g;

    public ah6(vp6 supervisor, me6 key) {
        this.g = supervisor;
        this.e = key;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.f = name;
        this.b = 1;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.f = name;
        this.b = 2;
    }
}
