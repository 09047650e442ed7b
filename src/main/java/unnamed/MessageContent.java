/*
 * Serializable value that holds a list of message parts. It has a one-slot table of lazily built
 * child serializers, and equality is by value over parts.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class MessageContent {
    public static final SerializerHolder Companion = new SerializerHolder();

    public static final Lazy[] childSerializers;
    public final List parts;

    static {
        // One lazily created entry for the parts field
        childSerializers = new Lazy[1];
        // PUBLICATION mode allows concurrent first initializations and keeps the first result
        // published.
        childSerializers[0] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueProvider5(25));
    }

    public MessageContent(int flags, List parts) {
        List value;
        // Bit 0 of flags tells whether parts was supplied
        if ((flags & 1) == 0) {
            // When the flag bit is clear, parts defaults to an empty list, and any list passed in
            // is ignored.
            value = EmptyList2.INSTANCE;
        } else {
            value = parts;
        }

        this.parts = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageContent)) {
            return false;
        }
        MessageContent content = (MessageContent) other;
        // equals and hashCode both depend only on parts, so they stay consistent with each other.
        if (!Intrinsics.areEqual(this.parts, content.parts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.parts.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(parts=" + this.parts + ")";
    }
}
