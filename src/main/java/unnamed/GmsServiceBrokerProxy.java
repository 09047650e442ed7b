/*
 * Client-side proxy for the IGmsServiceBroker binder interface: getService packs a callbacks
 * binder and a request into a Parcel and makes one synchronous call on the wrapped IBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    /**
     * Sends transaction 46 and waits for the reply; errors, including checked ones, reach the
     * caller unwrapped through sneakyThrow.
     */
    public final void getService(b15 callbacks, e21 request) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(callbacks);
                // The 1 is the non-null marker that the receiving side reads before the request
                // fields that sh4.a writes.
                obtain.writeInt(1);
                sh4.a(request, obtain, 0);
                this.binder.transact(46, obtain, obtain2, 0);
                // readException throws here if the remote side put an exception in the reply.
                obtain2.readException();
            } finally {
                // Both parcels are recycled in finally, so they return to the pool even when
                // transact or readException throws.
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
