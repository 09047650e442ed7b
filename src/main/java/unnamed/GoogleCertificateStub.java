/*
 * Binder stub under the ICertData descriptor that serves a certificate to remote callers.
 * Transaction 1 returns the bytes from getCertificateBytes wrapped as a strong interface, and
 * transaction 2 returns the stored hash. Equality checks the cheap hash first and only then
 * compares the full byte arrays. Subclasses supply the bytes, while the hash comes from the array
 * given to the constructor.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class GoogleCertificateStub extends BinderStub implements IInterface {
    /**
     * The JVM must support ISO-8859-1, so the checked exception cannot occur and is rethrown as an
     * AssertionError. Each char maps to one byte.
     */
    public static byte[] toIso88591Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public final int hash;

    public GoogleCertificateStub(byte[] bArr) {
        super("com.google.android.gms.common.internal.ICertData", 1);
        // Only 25-byte arrays are accepted. Any other length goes to
        // ThrowHelper.throwIllegalArgument.
        if (bArr.length != 25) {
            ThrowHelper.throwIllegalArgument();
            throw null;
        }
        // Content-based hash, so equal arrays yield equal hashes and equals can reject mismatches
        // without fetching bytes.
        this.hash = Arrays.hashCode(bArr);
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Codes other than 1 and 2 return false so the base stub can handle them.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            parcel2.writeNoException();
            parcel2.writeInt(this.hash);
            return true;
        }
        byte[] certificateBytes = getCertificateBytes();
        CertificateWrapper wrapper = new CertificateWrapper(certificateBytes);
        parcel2.writeNoException();
        // The bytes are written as a binder interface object, not as a raw byte array.
        ParcelHelper.writeStrongInterface(parcel2, wrapper);
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof GoogleCertificateStub) {
            try {
                // keeps the RemoteException handler valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                GoogleCertificateStub other = (GoogleCertificateStub) obj;
                // Different hashes mean different bytes, so those objects are never equal.
                // Matching hashes still need the full Arrays.equals check, because hashes can
                // collide.
                if (other.hash == this.hash) {
                    byte[] otherBytes = other.getCertificateBytes();
                    // The other side's bytes go through a CertificateWrapper round trip before
                    // comparison.
                    byte[] unwrapped = (byte[]) CertificateWrapper.unwrap(new CertificateWrapper(otherBytes));
                    return Arrays.equals(getCertificateBytes(), unwrapped);
                }
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            }
        }
        return false;
    }
}
