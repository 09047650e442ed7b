package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Section of the imported Yomitan dictionaries: which kind of data a dictionary holds.
 */
public enum YomitanCategory {
    TERMS,
    KANJI,
    FREQUENCY,
    KANJI_FREQUENCY,
    PITCH_ACCENT,
    PRONUNCIATION;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            return new EnumSerializer("com.lorvirix.yomitan.YomitanCategory", YomitanCategory.values());
        }
    }
}
