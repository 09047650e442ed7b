/*
 * Defines a keyed option store, plus static helpers that layer one store over another. merge
 * copies one store into a builder, then passes each key of the other store through mergeKey.
 * mergeKey writes that key's requirement level and value into the builder. The processor-pair key
 * is combined field by field instead of replaced.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public interface MappedStore {
    /**
     * The level always comes from overlay. For the processor-pair key, each null field of
     * overlay's pair is filled from base's pair. Example: overlay (null, S) and base (D, T) give
     * (D, S). If overlay has no pair, base's pair is used as is.
     */
    static void mergeKey(OptionsBuilder builder, MappedStore base, MappedStore overlay, CameraOption key) {
        RequirementLevel entry;
        Object obj;
        if (Objects.equals(key, Keys.PROCESSOR_PAIR)) {
            obj = (ProcessorPair) overlay.getOrDefault(key, null);
            // base is null here when merge was called with a null overlay.
            ProcessorPair processorPair = base != null ? (ProcessorPair) base.getOrDefault(key, null) : null;
            entry = overlay.getEntry(key);
            if (obj == null) {
                obj = processorPair;
            } else if (processorPair != null) {
                Dispatcher dispatcher = processorPair.first;
                OptionalSize optionalSize = processorPair.second;
                Dispatcher dispatcher2 = ((ProcessorPair) obj).first;
                if (dispatcher2 != null) {
                    dispatcher = dispatcher2;
                }
                OptionalSize optionalSize2 = ((ProcessorPair) obj).second;
                if (optionalSize2 != null) {
                    optionalSize = optionalSize2;
                }
                obj = new ProcessorPair(dispatcher, optionalSize);
            }
        } else {
            entry = overlay.getEntry(key);
            obj = overlay.get(key);
        }
        builder.put(key, entry, obj);
    }

    static ImmutableMap merge(MappedStore base, MappedStore overlay) {
        if (base == null && overlay == null) {
            // Both stores absent gives the shared empty map.
            return ImmutableMap.EMPTY;
        }
        OptionsBuilder copyOf = overlay != null ? OptionsBuilder.copyOf(overlay) : OptionsBuilder.builder();
        if (base != null) {
            for (CameraOption key : (Set<CameraOption>) base.keys()) {
                // The arguments are swapped: merge's overlay becomes mergeKey's base. So for a key
                // present in both stores, the level and value from merge's base are written after
                // the overlay copy.
                mergeKey(copyOf, overlay, base, key);
            }
        }
        return ImmutableMap.build(copyOf);
    }

    boolean containsKey(CameraOption key);

    RequirementLevel getEntry(CameraOption key);

    Object getOrDefault(CameraOption key, Object defaultValue);

    Set getKeysOf(CameraOption key);

    Object put(CameraOption key, RequirementLevel level);

    Set keys();

    Object get(CameraOption key);

    void visit(Visitor visitor);
}
