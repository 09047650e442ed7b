/*
 * Parcelable reply carrying a version, an optional account-accessor binder, a connection result
 * and two flags. equals compares the connection result and the accessor interface resolved from
 * each binder. writeToParcel lays the fields out as numbered, headed entries inside one enclosing
 * block.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountAccessResponse extends ParcelableBase {
    public static final Parcelable.Creator<AccountAccessResponse> CREATOR = new ParcelableCreator(27);
    public final int version;
    public final boolean fromCrossClientAuth;
    public final IBinder accountAccessor;
    public final ConnectionStatus connectionResult;
    public final boolean saveDefaultAccount;

    /**
     * Stores each argument unchanged; accountAccessor may be null, and both equals and
     * writeToParcel handle that case.
     */
    public AccountAccessResponse(int version, IBinder accountAccessor, ConnectionStatus connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    /**
     * Only connectionResult and the resolved accessors are compared, so responses that differ only
     * in version, saveDefaultAccount or fromCrossClientAuth are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountAccessResponse)) {
            return false;
        }
        AccountAccessResponse accountAccessResponse = (AccountAccessResponse) other;
        if (!this.connectionResult.equals(accountAccessResponse.connectionResult)) {
            return false;
        }
        // Each binder becomes an IAccountAccessor through queryLocalInterface with the interface
        // descriptor. A same-process object comes back as itself, any other binder is wrapped in
        // an AccountAccessorProxy, and a null binder yields null.
        IAccountAccessor ownAccessor = null;
        IBinder iBinder = this.accountAccessor;
        if (iBinder == null) {
            ownAccessor = null;
        } else {
            int i = BaseTarget.NONE;
            IInterface queryInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            ownAccessor = queryInterface instanceof IAccountAccessor ? (IAccountAccessor) queryInterface : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
        }
        IAccountAccessor otherAccessor = null;
        IBinder otherBinder = accountAccessResponse.accountAccessor;
        if (otherBinder != null) {
            int j = BaseTarget.NONE;
            IInterface otherInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = otherInterface instanceof IAccountAccessor ? (IAccountAccessor) otherInterface : new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
        }
        // Either resolved accessor may be null here.
        return Equality.equal(ownAccessor, otherAccessor);
    }

    /**
     * beginHeader returns a position that the matching finishHeader uses to close the block, so
     * the outer finishHeader has to come after every field write.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int va = ParcelWriter.beginHeader(dest, 20293);
        // Each fixed-size int is written as a header with its field number and size 4, then the
        // value.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(version);
        IBinder iBinder = this.accountAccessor;
        // Field 2 is left out entirely when there is no binder, rather than written as null.
        if (iBinder != null) {
            int vb = ParcelWriter.beginHeader(dest, 2);
            dest.writeStrongBinder(iBinder);
            ParcelWriter.finishHeader(dest, vb);
        }
        ParcelWriter.writeParcelable(dest, 3, connectionResult, flags);
        ParcelWriter.writeHeader(dest, 4, 4);
        // Booleans are stored as ints: 1 for true, 0 for false.
        dest.writeInt(saveDefaultAccount ? 1 : 0);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.fromCrossClientAuth ? 1 : 0);
        ParcelWriter.finishHeader(dest, va);
    }
}
