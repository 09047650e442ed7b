/*
 * Holds a version code, an Account, a session id and a GoogleSignInAccount, and writes them to a
 * Parcel as numbered fields between a header that ParcelWriter opens and closes, with CREATOR as
 * the static creator for this type.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountParcelable extends ParcelableBase {
    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;
    public static final Parcelable.Creator<AccountParcelable> CREATOR = new ParcelableCreator(26);

    public AccountParcelable(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here is kept so finishHeader can close the header after the
        // last field.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // Fields are numbered 1 to 4 in declaration order; each int gets its own writeHeader call
        // before writeInt, while writeParcelable takes its field number directly.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionId);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags);
        ParcelWriter.finishHeader(parcel, start);
    }
}
