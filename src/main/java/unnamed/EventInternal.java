/*
 * Final-field value holder for one event: a transport name, an optional code, a payload, two
 * timestamps and a string metadata map. Metadata is read through getString and getInt, and
 * toBuilder copies every field into a TranslationMap for editing. equals, hashCode and toString
 * all cover the same six fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> autoMetadata;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, HashMap<String, String> autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        // The map is stored as passed, not copied, so later changes made by the caller show
        // through this event and its hashCode.
        this.autoMetadata = autoMetadata;
    }

    public String getString(String key) {
        String value = this.autoMetadata.get(key);
        // A missing key yields an empty string rather than null.
        return value == null ? "" : value;
    }

    public int getInt(String key) {
        String value = this.autoMetadata.get(key);
        // A missing key yields 0; a present value that is not a decimal integer makes
        // Integer.valueOf throw NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value);
    }

    public TranslationMap toBuilder() {
        TranslationMap builder = new TranslationMap(3, false);
        if (this.transportName != null) {
            builder.transportName = this.transportName;
            builder.code = this.code;
            if (this.encodedPayload != null) {
                builder.encodedPayload = this.encodedPayload;
                builder.eventMillis = this.eventMillis;
                builder.uptimeMillis = this.uptimeMillis;
                // Copying the metadata lets the builder's map be changed without touching this
                // event.
                builder.autoMetadata = new HashMap(this.autoMetadata);
                return builder;
            } else {
                ErrorReporter.throwNullPointer("Null encodedPayload");
                return null;
            }
        } else {
            ErrorReporter.throwNullPointer("Null transportName");
            return null;
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventInternal) {
            EventInternal that = (EventInternal) o;
            // code is compared null-safely, but transportName, encodedPayload and autoMetadata are
            // dereferenced directly and must be non-null.
            if (this.transportName.equals(that.transportName) && (this.code == null ? that.code == null : this.code.equals(that.code)) && this.encodedPayload.equals(that.encodedPayload) && this.eventMillis == that.eventMillis && this.uptimeMillis == that.uptimeMillis && this.autoMetadata.equals(that.autoMetadata)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Each field is folded in with xor and then multiplied by 1000003, and null code counts as
        // 0 to match equals. Longs are reduced to int by xoring their two halves, e.g. eventMillis
        // 4294967301 (high 1, low 5) contributes 4.
        int hash = (this.transportName.hashCode() ^ 1000003) * 1000003;
        hash = ((hash ^ (this.code == null ? 0 : this.code.hashCode())) * 1000003 ^ this.encodedPayload.hashCode()) * 1000003;
        return this.autoMetadata.hashCode() ^ ((hash ^ (int) (this.eventMillis ^ (this.eventMillis >>> 32))) * 1000003 ^ (int) (this.uptimeMillis ^ (this.uptimeMillis >>> 32))) * 1000003;
    }

    public String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}
