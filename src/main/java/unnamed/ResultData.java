package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResultData {
    WORD,
    SENTENCE;

    public static final EnumEntries<ResultData> entries = EnumEntriesKt.enumEntries(values());
}
