/*
 * Holds the translations list of a translation response, with equality and hashing based on that
 * list alone. childSerializers and Companion are set up once, in the static initializer. The
 * two-argument constructor takes a presence bitmask in which bit 0 marks whether the list was
 * supplied.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class DeepLResponse {
    public static final Lazy[] childSerializers;
    public static final DeepLResponseCompanion Companion;
    public final List translations;

    static {
        ValueProvider5 valueProvider5 = new ValueProvider5(12);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // In PUBLICATION mode, concurrent first accesses may each run the provider, but the first
        // value stored is the one every reader sees.
        childSerializers = new Lazy[]{LazyKt.lazy(lazyThreadSafetyMode, valueProvider5)};
        Companion = new DeepLResponseCompanion();
    }

    public DeepLResponse(int seen1, List list) {
        // Example: seen1 = 0 gives EmptyList2.INSTANCE whatever list is passed, while seen1 = 1
        // keeps the given list.
        if ((seen1 & 1) == 0) {
            this.translations = EmptyList2.INSTANCE;
        } else {
            this.translations = list;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DeepLResponse)) {
                return false;
            }
        } else {
            return true;
        }
        DeepLResponse deepLResponse = (DeepLResponse) obj;
        // Two responses are equal exactly when their translation lists are equal under
        // Intrinsics.areEqual.
        if (Intrinsics.areEqual(this.translations, deepLResponse.translations)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.translations.hashCode();
    }

    @Override
    public final String toString() {
        return "DeepLResponse(translations=" + this.translations + ')';
    }
}
