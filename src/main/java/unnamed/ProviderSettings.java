package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * The third serializable enum of an online service next to TranslationBackend and LlmProvider. No
 * call site names its values.
 */
public enum ProviderSettings {
    ;

    public static final ProviderSettingsCompanion Companion = new ProviderSettingsCompanion();
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0() {
        @Override
        public final Object invoke() {
            return new EnumSerializer("com.lorvirix.translation.ProviderSettings", ProviderSettings.values());
        }
    });
}
