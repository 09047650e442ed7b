/*
 * Binder stub that decodes incoming transactions by id and routes them to start, shutdown,
 * createComponent or createComponents. Each handled reply writes a no-exception header before any
 * payload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class RemoteServiceStub extends BinderStub implements RemoteDelegate {
    public RemoteServiceStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int transactionId, Parcel data, Parcel reply, int flags) throws RemoteException {
        BinderHolder holder;
        int version;
        // Ids 1 and 2 read no arguments; 3 and 4 read a binder and then an optional request, in
        // that order.
        switch(transactionId) {
            case 1:
                start();
                reply.writeNoException();
                return true;
            case 2:
                shutdown();
                reply.writeNoException();
                return true;
            case 3:
                holder = BinderHolders.fromBinder(data.readStrongBinder());
                version = ParcelCompat.version;
                SafeParcelableData request;
                // A nonzero int signals that a request parcelable follows; zero means the request
                // is null.
                if (data.readInt() != 0) {
                    request = (SafeParcelableData)SafeParcelableData.CREATOR.createFromParcel(data);
                } else {
                    request = null;
                }

                // Confirms the parcel was fully consumed before the call runs.
                ParcelCompat.checkNoDataLeft(data);
                ParcelResult result = createComponent(holder, request);
                reply.writeNoException();
                // The 1 marks a non-null result, and writeToParcel flag 1 is
                // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                reply.writeInt(1);
                result.writeToParcel(reply, 1);
                return true;
            case 4:
                holder = BinderHolders.fromBinder(data.readStrongBinder());
                version = ParcelCompat.version;
                SafeParcelableData batchRequest;
                if (data.readInt() != 0) {
                    batchRequest = (SafeParcelableData)SafeParcelableData.CREATOR.createFromParcel(data);
                } else {
                    batchRequest = null;
                }

                ParcelCompat.checkNoDataLeft(data);
                ParcelItem[] items = createComponents(holder, batchRequest);
                reply.writeNoException();
                reply.writeTypedArray(items, 1);
                return true;
            default:
                // Unknown ids return false so the transaction is reported as unhandled.
                return false;
        }
    }
}
