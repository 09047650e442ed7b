/*
 * Immutable record for one OCR result: a part name and schema version, then optional frame id,
 * source and target, image, groups, translation status, engine config and timings. The constructor
 * takes a bitmask of which fields were read, checks the two required ones and fills defaults for
 * the rest. equals, hashCode and toString each cover all ten fields in declaration order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class OcrPart {
    public static final OcrPartCompanion Companion = new OcrPartCompanion();
    /**
     * Per-field serializers by field index: only groups (6) and timings (9) have one, created
     * lazily; PUBLICATION mode lets concurrent threads each compute it, but all see the first
     * value published.
     */
    public static final Lazy[] $childSerializers;
    public final String part;
    public final int schemaVersion;
    public final String frameId;
    public final String source;
    public final String target;
    public final WireImage image;
    public final List groups;
    public final String translationStatus;
    public final WireEngineConfig engine;
    public final Map timings;

    static {
        final LazyValueSupplier groupsSupplier = new LazyValueSupplier(12);
        final LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[] { null, null, null, null, null, null, LazyKt.lazy(mode, groupsSupplier), null, null, LazyKt.lazy(mode, new LazyValueSupplier(13)) };
    }

    // Bits of seen mark which fields are present; part and schemaVersion are required.
    public OcrPart(final int seen, final String part, final int schemaVersion, final String frameId, final String source, final String target, final WireImage image, final List groups, final String translationStatus, final WireEngineConfig engine, final Map timings) {
        // Bits 1 and 2 (mask 3) are part and schemaVersion: seen 0x47 passes with frameId and
        // groups present, while seen 0x45 lacks schemaVersion and fails with a missing-field
        // error.
        if (3 != (seen & 3)) {
            FieldChecks.throwMissingFieldException(seen, 3, OcrPartSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.part = part;
        this.schemaVersion = schemaVersion;
        // For each optional field an unset bit ignores the passed argument; the strings, image and
        // engine then become null.
        if ((seen & 4) == 0) {
            this.frameId = null;
        } else {
            this.frameId = frameId;
        }
        if ((seen & 8) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
        if ((seen & 0x10) == 0) {
            this.target = null;
        } else {
            this.target = target;
        }
        if ((seen & 0x20) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
        // Absent groups default to the shared empty list rather than null, so this field is never
        // null when its bit is unset.
        if ((seen & 0x40) == 0) {
            this.groups = EmptyList.INSTANCE;
        } else {
            this.groups = groups;
        }
        if ((seen & 0x80) == 0) {
            this.translationStatus = null;
        } else {
            this.translationStatus = translationStatus;
        }
        if ((seen & 0x100) == 0) {
            this.engine = null;
        } else {
            this.engine = engine;
        }
        // Absent timings default to the shared empty map; the early return skips the assignment
        // below.
        if ((seen & 0x200) == 0) {
            this.timings = EmptyMap.INSTANCE;
            return;
        }
        this.timings = timings;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OcrPart)) {
            return false;
        }
        final OcrPart ocrPart = (OcrPart)o;
        // Intrinsics.areEqual is null-safe, so two absent optional fields compare equal.
        if (!Intrinsics.areEqual(this.part, ocrPart.part)) {
            return false;
        }
        if (this.schemaVersion != ocrPart.schemaVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameId, ocrPart.frameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, ocrPart.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.target, ocrPart.target)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, ocrPart.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groups, ocrPart.groups)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translationStatus, ocrPart.translationStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.engine, ocrPart.engine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timings, ocrPart.timings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field adds its hash, with 0 for null, then the total is multiplied by 31;
        // schemaVersion and groups are folded in by helpers. Any field added to equals must be
        // added here too, so equal objects keep hashing alike.
        int hash = this.part.hashCode() * 31;
        hash = HashCombiner.combineInt(this.schemaVersion, hash, 31);
        final String frameId = this.frameId;
        hash = (hash + (frameId == null ? 0 : frameId.hashCode())) * 31;
        final String source = this.source;
        hash = (hash + (source == null ? 0 : source.hashCode())) * 31;
        final String target = this.target;
        hash = (hash + (target == null ? 0 : target.hashCode())) * 31;
        final WireImage image = this.image;
        hash = CollectionHashes.combine((hash + (image == null ? 0 : image.hashCode())) * 31, 31, this.groups);
        final String translationStatus = this.translationStatus;
        hash = (hash + (translationStatus == null ? 0 : translationStatus.hashCode())) * 31;
        final WireEngineConfig engine = this.engine;
        hash = (hash + (engine != null ? engine.hashCode() : 0)) * 31;
        return this.timings.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Output has the form OcrPart(part=..., schemaVersion=..., frameId=..., ..., timings=...),
        // one labeled entry per field.
        final StringBuilder builder = HashCombiner.buildLabeledString("OcrPart(part=", this.schemaVersion, this.part, ", schemaVersion=", ", frameId=");
        HashCombiner.appendStrings(builder, this.frameId, ", source=", this.source, ", target=");
        return builder.append(this.target).append(", image=").append(this.image).append(", groups=").append(this.groups).append(", translationStatus=").append(this.translationStatus).append(", engine=").append(this.engine).append(", timings=").append(this.timings).append(")").toString();
    }
}
