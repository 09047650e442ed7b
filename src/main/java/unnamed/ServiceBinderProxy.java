/*
 * Concrete binder proxy passing its IBinder, string and int straight to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BinderProxyBase {
    public ServiceBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
