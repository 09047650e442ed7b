package unnamed;

/**
 * Maps a reading type's ordinal to the label case chosen for it: 1 for pinyin, 2 for furigana.
 */
public final class SwitchMaps {
    public static final int[] readingTypeLabel;

    static {
        int[] map = new int[ReadingType.values().length];
        map[ReadingType.PINYIN.ordinal()] = 1;
        map[ReadingType.FURIGANA.ordinal()] = 2;
        readingTypeLabel = map;
    }
}
