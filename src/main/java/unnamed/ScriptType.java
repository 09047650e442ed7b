/*
 * Eight writing-system constants; their ordinals follow declaration order.
 */
package unnamed;

public enum ScriptType {
    LATIN,
    CJK_JAPANESE,
    CJK_CHINESE,
    CJK_KOREAN,
    ARABIC,
    DEVANAGARI,
    CYRILLIC,
    THAI
}
