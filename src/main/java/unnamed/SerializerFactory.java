package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

// Lazily builds a child serializer; kind 18 is the translations list of a Tatoeba sentence.
public final class SerializerFactory implements Function0 {
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ArrayListSerializer(TatoebaTranslationSerializer.INSTANCE);
    }
}
