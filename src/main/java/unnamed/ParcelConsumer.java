/*
 * Sends a request to a bound service in one binder transaction. It casts the client and the
 * completion, builds a callback binder from the completion and a tag, fills a parcel and transacts
 * it through the client's proxy.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelConsumer implements Invoker {

    public final int mode;

    public final Payload request;

    public ParcelConsumer(Connection connection, Payload request, int i) {
        this.mode = i;
        this.request = request;
    }

    @Override
    public final void accept(Object serviceClient, Object taskCompletionSource) {
        int i = this.mode;
        Payload request = this.request;
        ServiceClient serviceClient1 = (ServiceClient) serviceClient;
        TaskCompletion taskCompletionSource1 = (TaskCompletion) taskCompletionSource;
        // Both modes send the interface token, a callback binder and the request;
        // mode 1 appends a null binder and uses transaction code 2.
        switch (i) {
            case 0: {
                // The second argument follows the mode: 0 here, and 1 in the default branch even
                // for modes above 1.
                TaskCallbackBinder callback = new TaskCallbackBinder(taskCompletionSource1, 0);
                BinderProxyBase proxy = (ServiceProxy) serviceClient1.p();
                Parcel parcel = Parcel.obtain();
                // The interface token is written first so the receiving side can check the
                // descriptor before it reads the rest.
                parcel.writeInterfaceToken(proxy.descriptor);
                int unused = ParcelHelper.initFlag;
                parcel.writeStrongBinder(callback);
                // The callback comes before the request; the service must read them back in this
                // order, so changing the order breaks the call.
                ParcelHelper.writeParcelable(parcel, request);
                proxy.transact(parcel, 1);
                return;
            }
            default: {
                TaskCallbackBinder callback = new TaskCallbackBinder(taskCompletionSource1, 1);
                BinderProxyBase proxy = (ServiceProxy) serviceClient1.p();
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(proxy.descriptor);
                int unused = ParcelHelper.initFlag;
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeParcelable(parcel, request);
                parcel.writeStrongBinder(null);
                proxy.transact(parcel, 2);
                return;
            }
        }
    }
}
