/*
 * Base for Binder objects serving one interface descriptor. Subclasses supply dispatchTransaction,
 * and onTransact routes each incoming call either through the framework's own handling or through
 * an interface token check first.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder stub for an interface descriptor: checks the interface
 * token for user transaction codes and hands every transaction to
 * [dispatchTransaction]. */
public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        // Registers this object as the local implementation for descriptor, so a
        // queryLocalInterface lookup with that descriptor in the same process returns it directly.
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above 0xffffff lie outside the user call range and go first to Binder's built-in
        // handling; only those it does not handle fall through to dispatchTransaction, with no
        // token check.
        if (code > 0xffffff) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface rejects a parcel written for a different descriptor before any
            // dispatch happens.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data,
            Parcel reply, int flags) throws RemoteException;
}
