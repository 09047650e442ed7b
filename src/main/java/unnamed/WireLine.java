/*
 * Immutable text line holding an id, its text and bounds, a text offset, orientation, confidence,
 * angle, ow and oh values, and two lists, with value equality over all eleven fields. Construction
 * goes through a presence mask: text and bounds are required, and every other field falls back to
 * a default when its bit is clear. childSerializers holds lazily built entries for the two list
 * fields only.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;

public final class WireLine {
    public static final Lazy[] childSerializers;
    public static final WireLineCompanion Companion = new WireLineCompanion();
    public final WireBox bounds;
    public final List chars;
    public final double conf;
    public final List elements;
    public final int lineId;
    public final String orientation;
    public final double ow;
    public final double oh;
    public final String text;
    public final double angle;
    public final int textStart;

    static {
        zj1 publication = zj1.PUBLICATION;
        // The eleven slots follow the mask's field order, so slots 9 and 10 belong to elements
        // (bit 512) and chars (bit 1024), and the rest stay null.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, xq5.a(publication, new YomitanProvider(2)), xq5.a(publication, new YomitanProvider(3))};
    }

    // Each bit of seenMask marks a field present in the serialized form; text and bounds are required.
    public WireLine(int seenMask, int lineId, String text, WireBox bounds, int textStart, String orientation, double conf, double angle, double ow, double oh, List elements, List chars) {
        // 6 covers bits 2 and 4, text and bounds. A mask of 3 gives 3 & 6 = 2 and fails, while 7
        // passes with lineId set and every later field defaulted. rz5.a receives the mask, the
        // required bits and the descriptor, and throw null stops construction if it returns.
        if (6 != (seenMask & 6)) {
            rz5.a(seenMask, 6, WireLineSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenMask & 1) == 0) {
            this.lineId = 0;
        } else {
            this.lineId = lineId;
        }
        this.text = text;
        this.bounds = bounds;
        if ((seenMask & 8) == 0) {
            this.textStart = 0;
        } else {
            this.textStart = textStart;
        }
        if ((seenMask & 16) == 0) {
            // A missing orientation defaults to "h", and a missing conf defaults to −1.0 rather
            // than 0.
            this.orientation = "h";
        } else {
            this.orientation = orientation;
        }
        if ((seenMask & 32) == 0) {
            this.conf = -1.0d;
        } else {
            this.conf = conf;
        }
        if ((seenMask & 64) == 0) {
            this.angle = 0.0d;
        } else {
            this.angle = angle;
        }
        if ((seenMask & 128) == 0) {
            this.ow = 0.0d;
        } else {
            this.ow = ow;
        }
        if ((seenMask & 256) == 0) {
            this.oh = 0.0d;
        } else {
            this.oh = oh;
        }
        if ((seenMask & 512) == 0) {
            // Absent lists take lp0.a, the same value used for both lists.
            this.elements = lp0.a;
        } else {
            this.elements = elements;
        }
        if ((seenMask & 1024) == 0) {
            this.chars = lp0.a;
        } else {
            this.chars = chars;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireLine)) {
            return false;
        }
        WireLine other = (WireLine) obj;
        if (this.lineId != other.lineId) return false;
        if (!tb1.a(this.text, other.text)) return false;
        if (!tb1.a(this.bounds, other.bounds)) return false;
        if (this.textStart != other.textStart) return false;
        if (!tb1.a(this.orientation, other.orientation)) return false;
        // Double.compare makes NaN equal to NaN and 0.0 differ from −0.0, which matches
        // Double.hashCode below.
        if (Double.compare(this.conf, other.conf) != 0) return false;
        if (Double.compare(this.angle, other.angle) != 0) return false;
        if (Double.compare(this.ow, other.ow) != 0) return false;
        if (Double.compare(this.oh, other.oh) != 0) return false;
        if (!tb1.a(this.elements, other.elements)) return false;
        if (!tb1.a(this.chars, other.chars)) return false;
        return true;
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31; text, bounds, orientation and
        // both lists are dereferenced directly, so they must be non-null.
        int result = Integer.hashCode(this.lineId);
        result = result * 31 + this.text.hashCode();
        result = result * 31 + this.bounds.hashCode();
        result = result * 31 + Integer.hashCode(this.textStart);
        result = result * 31 + this.orientation.hashCode();
        result = result * 31 + Double.hashCode(this.conf);
        result = result * 31 + Double.hashCode(this.angle);
        result = result * 31 + Double.hashCode(this.ow);
        result = result * 31 + Double.hashCode(this.oh);
        result = result * 31 + this.elements.hashCode();
        result = result * 31 + this.chars.hashCode();
        return result;
    }

    public String toString() {
        // lineId is printed under the label id.
        return "WireLine(id=" + this.lineId + ", text=" + this.text + ", bounds=" + this.bounds + ", textStart=" + this.textStart + ", orientation=" + this.orientation + ", conf=" + this.conf + ", angle=" + this.angle + ", ow=" + this.ow + ", oh=" + this.oh + ", elements=" + this.elements + ", chars=" + this.chars + ")";
    }
}
