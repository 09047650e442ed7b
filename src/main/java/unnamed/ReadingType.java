package unnamed;

/**
 * The kind of reading a source language shows over its text: none, furigana (Japanese) or
 * pinyin (Chinese).
 */
public enum ReadingType {
    NONE,
    FURIGANA,
    PINYIN;
}
