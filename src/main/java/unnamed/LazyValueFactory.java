package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Lazy initializer chosen by kind; kind 15 builds the serializer of TranslationBackend.
 */
public final class LazyValueFactory implements Function0 {
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new EnumSerializer("com.lorvirix.translation.TranslationBackend", TranslationBackend.values());
    }
}
