/*
 * Binder interface that builds one component or an array of components from a holder and
 * parcelable data, plus start and shutdown.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteDelegate extends IInterface {
    RemoteComponent createComponent(BinderHolder holder, SafeParcelableData data) throws RemoteException;

    ComponentEntry[] createComponents(BinderHolder holder, SafeParcelableData data) throws RemoteException;

    void shutdown();

    void start() throws RemoteException;
}
