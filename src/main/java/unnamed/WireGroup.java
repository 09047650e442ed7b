/*
 * An immutable value for one text group: its bounds, layout hints, lines and an optional
 * translation, in the form produced by kotlinx.serialization. The bitmask constructor requires id,
 * text and bounds and fills defaults for the other fields. equals, hashCode and toString all cover
 * every one of the eleven fields.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class WireGroup {
    public static final SerializerHolder18 Companion = new SerializerHolder18();
    /**
     * One slot per field in declaration order. Only slot 9, lines, holds a serializer, which is
     * created lazily; PUBLICATION mode lets concurrent threads build it and keeps the first value
     * published.
     */
    public static final Lazy[] serializers;
    public final int id;
    public final String text;
    public final WireBox bounds;
    public final WireBox drawBounds;
    public final String orientation;
    public final String alignment;
    public final double angle;
    public final double originalWidth;
    public final double originalHeight;
    public final List lines;
    public final String translation;

    static {
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new YomitanProvider(1));
        serializers = new Lazy[]{null, null, null, null, null, null, null, null, null, lazy, null};
    }

    /**
     * seen has one bit per field in declaration order, from 1 for id to 1024 for translation. With
     * seen = 7, drawBounds and translation are null, orientation is "h", alignment is "left", the
     * three numbers are 0 and lines is empty. With seen = 5, the bounds bit is missing and
     * construction throws.
     */
    public WireGroup(int seen, int id, String text, WireBox bounds, WireBox drawBounds, String orientation, String alignment, double angle, double originalWidth, double originalHeight, List lines, String translation) {
        // id, text and bounds (the lowest three bits) are required
        if (7 != (seen & 7)) {
            // Reports the bits that were present against the required mask of 7, using the
            // descriptor of the generated serializer.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, WireGroupSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.text = text;
            this.bounds = bounds;
            if ((seen & 8) != 0) {
                this.drawBounds = drawBounds;
            } else {
                this.drawBounds = null;
            }
            if ((seen & 16) != 0) {
                this.orientation = orientation;
            } else {
                this.orientation = "h";
            }
            if ((seen & 32) != 0) {
                this.alignment = alignment;
            } else {
                this.alignment = "left";
            }
            if ((seen & 64) != 0) {
                this.angle = angle;
            } else {
                this.angle = 0.0D;
            }
            if ((seen & 128) != 0) {
                this.originalWidth = originalWidth;
            } else {
                this.originalWidth = 0.0D;
            }
            if ((seen & 256) != 0) {
                this.originalHeight = originalHeight;
            } else {
                this.originalHeight = 0.0D;
            }
            if ((seen & 512) != 0) {
                this.lines = lines;
            } else {
                this.lines = EmptyList.INSTANCE;
            }
            if ((seen & 1024) != 0) {
                this.translation = translation;
            } else {
                this.translation = null;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireGroup)) {
            return false;
        }
        WireGroup wireGroup = (WireGroup) other;
        if (this.id != wireGroup.id) return false;
        if (!Intrinsics.areEqual(this.text, wireGroup.text)) return false;
        if (!Intrinsics.areEqual(this.bounds, wireGroup.bounds)) return false;
        if (!Intrinsics.areEqual(this.drawBounds, wireGroup.drawBounds)) return false;
        if (!Intrinsics.areEqual(this.orientation, wireGroup.orientation)) return false;
        if (!Intrinsics.areEqual(this.alignment, wireGroup.alignment)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.angle, wireGroup.angle) != 0) return false;
        if (Double.compare(this.originalWidth, wireGroup.originalWidth) != 0) return false;
        if (Double.compare(this.originalHeight, wireGroup.originalHeight) != 0) return false;
        if (!Intrinsics.areEqual(this.lines, wireGroup.lines)) return false;
        if (!Intrinsics.areEqual(this.translation, wireGroup.translation)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over the same fields that equals compares, in field order, which
        // keeps it consistent with equals. The nullable drawBounds and translation contribute 0
        // when they are null.
        int a = SessionStateNames.combineStringHash((Integer.hashCode(this.id) * 31), 31, this.text);
        int hashCode = ((this.bounds.hashCode() + a) * 31);
        int hashCode2;
        if (this.drawBounds == null) hashCode2 = 0; else hashCode2 = this.drawBounds.hashCode();
        int a2 = SessionStateNames.combineStringHash(SessionStateNames.combineStringHash(((hashCode + hashCode2) * 31), 31, this.orientation), 31, this.alignment);
        int doubleHash = ((Double.hashCode(this.angle) + a2) * 31);
        int doubleHash2 = ((Double.hashCode(this.originalWidth) + doubleHash) * 31);
        int c = SessionStateNames.combineListHash(((Double.hashCode(this.originalHeight) + doubleHash2) * 31), 31, this.lines);

        int hashCode3 = c + (this.translation == null ? 0 : this.translation.hashCode());

        return hashCode3;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("WireGroup(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", text=");
        stringBuilder.append(this.text);
        stringBuilder.append(", bounds=");
        stringBuilder.append(this.bounds);
        stringBuilder.append(", drawBounds=");
        stringBuilder.append(this.drawBounds);
        stringBuilder.append(", orientation=");
        // Appends orientation, the alignment label, alignment and the angle label in a single
        // call. Width and height are printed as ow and oh.
        CommonHelpers.appendStrings(stringBuilder, this.orientation, ", alignment=", this.alignment, ", angle=");
        stringBuilder.append(this.angle);
        stringBuilder.append(", ow=");
        stringBuilder.append(this.originalWidth);
        stringBuilder.append(", oh=");
        stringBuilder.append(this.originalHeight);
        stringBuilder.append(", lines=");
        stringBuilder.append(this.lines);
        stringBuilder.append(", translation=");
        stringBuilder.append(this.translation);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
