/*
 * Receives binder calls for module install callbacks and forwards them to a listener. The
 * transaction code picks how many parcelables are read, and the variant fixed at construction
 * picks which listener path may run. Only code 1 with variant 0 and code 2 with variant 1 reach
 * the listener through l56.a. Codes 3 and 4 read their arguments and then throw
 * UnsupportedOperationException. Any other code returns false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ModuleInstallCallbacksStub extends k64 implements IInterface {
    public final ae3 callback;
    public final int variant;

    /**
     * The descriptor string is passed to the k64 superclass. The variant cannot change after
     * construction, so one stub serves only one kind of callback.
     */
    public ModuleInstallCallbacksStub(ae3 moduleInstallListener, int i) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 0);
        this.variant = i;
        this.callback = moduleInstallListener;
    }

    @Override
    public final boolean d(int i, Parcel parcel, Parcel parcel2) {
        ae3 moduleInstallListener = this.callback;
        int i2 = this.variant;
        // Reads a Status and then a py1 in that order, matching the order the sender wrote them.
        // Only a variant-0 stub forwards them.
        if (i == 1) {
            Parcelable.Creator creator = Status.CREATOR;
            Status status = (Status) r64.a(parcel, creator);
            Parcelable.Creator creator2 = py1.CREATOR;
            py1 moduleAvailabilityResponse = (py1) r64.a(parcel, creator2);
            // r64.b runs after the last read of each code and before any dispatch.
            r64.b(parcel);
            switch (i2) {
                case 0:
                    l56.a(status, moduleAvailabilityResponse, moduleInstallListener);
                    return true;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        // Reads a Status and then an ry1. Only a variant-1 stub forwards them, so a variant-0 stub
        // throws here.
        if (i == 2) {
            Parcelable.Creator creator3 = Status.CREATOR;
            Status status2 = (Status) r64.a(parcel, creator3);
            Parcelable.Creator creator4 = ry1.CREATOR;
            ry1 moduleInstallResponse = (ry1) r64.a(parcel, creator4);
            r64.b(parcel);
            switch (i2) {
                case 1:
                    l56.a(status2, moduleInstallResponse, moduleInstallListener);
                    return true;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        // Both arguments are still read from the parcel, but every variant ends in
        // UnsupportedOperationException.
        if (i == 3) {
            Parcelable.Creator creator5 = Status.CREATOR;
            Status status3 = (Status) r64.a(parcel, creator5);
            Parcelable.Creator creator6 = qy1.CREATOR;
            qy1 moduleInstallProgress = (qy1) r64.a(parcel, creator6);
            r64.b(parcel);
            switch (i2) {
                case 1:
                    throw new UnsupportedOperationException();
                default:
                    throw new UnsupportedOperationException();
            }
        }
        // Code 4 carries only a Status and also throws for every variant.
        if (i != 4) {
            return false;
        }
        Parcelable.Creator creator7 = Status.CREATOR;
        Status status4 = (Status) r64.a(parcel, creator7);
        r64.b(parcel);
        switch (i2) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
