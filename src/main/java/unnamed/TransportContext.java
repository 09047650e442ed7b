/*
 * An immutable value holding a backend name, a payload byte array and a Priority. It compares and
 * hashes the payload by content and prints the payload as Base64.
 */
package unnamed;

import android.util.Base64;
import com.google.android.datatransport.Priority;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final byte[] payload;
    public final Priority priority;

    public TransportContext(String str, byte[] bArr, Priority priority) {
        this.backendName = str;
        this.payload = bArr;
        this.priority = priority;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof TransportContext) {
                TransportContext transportContext = (TransportContext) obj;
                // Arrays.equals compares the payload's contents and treats two null payloads as
                // equal; backendName and priority must be non-null.
                if (this.backendName.equals(transportContext.backendName) && Arrays.equals(this.payload, transportContext.payload) && this.priority.equals(transportContext.priority)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Same fold as GraphicDeviceInfo with multiplier 1000003; Arrays.hashCode gives 0 for a
        // null payload.
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.payload)) * 1000003) ^ this.priority.hashCode();
    }

    public final String toString() {
        byte[] bArr = this.payload;
        // Flag 2 is Base64.NO_WRAP, so the encoded payload has no line breaks; a null payload
        // skips encoding.
        return SessionStateNames.appendTwoAndGet(bArr == null ? "" : Base64.encodeToString(bArr, 2), ")", new StringBuilder("TransportContext(").append(this.backendName).append(", ").append(this.priority).append(", "));
    }
}
