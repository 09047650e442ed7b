/*
 * A response holding a list of models. The constructor receives a presence bitmask, and an absent
 * models field becomes EmptyList2.INSTANCE instead of null. equals, hashCode and toString depend
 * on that list only.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;

public final class GeminiModelsResponse {
    public static final SerializerAccess Companion = new SerializerAccess();
    public static final Lazy[] cachedSerializers;
    public final List models;

    static {
        cachedSerializers = new Lazy[]{xq5.a(zj1.PUBLICATION, new ValueProvider5(22))};
    }

    /**
     * Bit 0 of self marks models as present. Self 0 stores EmptyList2.INSTANCE whatever is passed,
     * so an absent field never leaves models null.
     */
    public GeminiModelsResponse(int self, List models) {
        if ((self & 1) == 0) {
            this.models = EmptyList2.INSTANCE;
        } else {
            this.models = models;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GeminiModelsResponse)) return false;
        GeminiModelsResponse other = (GeminiModelsResponse) obj;
        return tb1.a(this.models, other.models);
    }

    @Override
    public final int hashCode() {
        return this.models.hashCode();
    }

    @Override
    public final String toString() {
        return "GeminiModelsResponse(models=" + this.models + ")";
    }
}
