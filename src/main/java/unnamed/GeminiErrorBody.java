/*
 * An error body with an optional details list. The constructor receives a presence bitmask and
 * keeps details only when bit 0 is set. Equality and hashing depend on details alone, and a null
 * list hashes to 0.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;

public final class GeminiErrorBody {
    public static final SerializerAccessor Companion = new SerializerAccessor();
    public static final Lazy[] cachedSerializers;
    public final List details;

    static {
        cachedSerializers = new Lazy[]{xq5.a(zj1.PUBLICATION, new ValueProvider5(26))};
    }

    /**
     * Bit 0 of self marks details as present. Self 0 leaves details null even if a list is passed,
     * while self 1 keeps the given list.
     */
    public GeminiErrorBody(int self, List details) {
        if ((self & 1) == 0) {
            this.details = null;
        } else {
            this.details = details;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GeminiErrorBody)) return false;
        GeminiErrorBody other = (GeminiErrorBody) obj;
        return tb1.a(this.details, other.details);
    }

    @Override
    public final int hashCode() {
        // A missing details list hashes to 0.
        List list = this.details;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return "GeminiErrorBody(details=" + this.details + ")";
    }
}
