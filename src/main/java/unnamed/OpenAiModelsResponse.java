package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Response envelope of the OpenAI models list; {@link #data} holds the models.
 */
public final class OpenAiModelsResponse {
    public static final SerializerHolder4 Companion = new SerializerHolder4();
    // Lazily built child serializers.
    public static final Lazy[] RESPONSE_SERIALIZERS;
    public final List data;

    static {
        LazyValueSupplier dataSerializer = new LazyValueSupplier(25);
        RESPONSE_SERIALIZERS = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, dataSerializer)};
    }

    // Deserialization constructor: bit 0 of seen is set when data was present.
    public OpenAiModelsResponse(int seen, List list) {
        if ((seen & 1) == 0) {
            this.data = EmptyList.INSTANCE;
        } else {
            this.data = list;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenAiModelsResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((OpenAiModelsResponse) other).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenAiModelsResponse(data=" + this.data + ")";
    }
}
