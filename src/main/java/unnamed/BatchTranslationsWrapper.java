/*
 * Holds an optional list of translation strings; equality, hash and the string form all depend on
 * that one list. The static array holds one Lazy in PUBLICATION mode, so concurrent first reads
 * may each run the supplier but all share one stored value.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class BatchTranslationsWrapper {
    public static final ConfigSerializerHolder Companion = new ConfigSerializerHolder();
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueSupplier(23))};
    public final List<String> translations;

    public BatchTranslationsWrapper(int i, List list) {
        // Bit 0 of i marks the list as present: i=1 keeps the list, and i=0 stores null even when
        // a list is passed.
        this.translations = (i & 1) == 0 ? null : list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchTranslationsWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.translations, ((BatchTranslationsWrapper) obj).translations);
    }

    @Override
    public final int hashCode() {
        List list = this.translations;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchTranslationsWrapper(translations=" + this.translations + ")";
    }
}
