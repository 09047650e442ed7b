/*
 * Makes two remote Binder calls through the base proxy, using transaction codes 2 and 3. Both
 * calls have the same argument layout and the same reply handling. Each writes a strong interface,
 * a string, an int and a second strong interface, in the order the receiving side reads them. The
 * reply holds one strong binder, which is wrapped as a BinderHolder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapServiceProxy extends BinderProxyBase {
    public MapServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final BinderHolder createRemoteObject(WrappedObject mapView, String str, int center, WrappedObject onMapSync) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, mapView);
        data.writeString(str);
        data.writeInt(center);
        ParcelHelper.writeStrongInterface(data, onMapSync);
        Parcel reply = transact(data, 2);
        // The binder is read before recycle because a recycled parcel must not be read again.
        // RemoteException from transact passes to the caller.
        BinderHolder holder = WrappedObject.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return holder;
    }

    public final BinderHolder createRemoteObjectAlt(WrappedObject mapView, String str, int center, WrappedObject onMapSync) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, mapView);
        data.writeString(str);
        data.writeInt(center);
        ParcelHelper.writeStrongInterface(data, onMapSync);
        Parcel reply = transact(data, 3);
        BinderHolder holder = WrappedObject.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return holder;
    }
}
