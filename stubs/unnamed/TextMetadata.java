// Stands in for androidx.emoji2.text.TypefaceEmojiRasterizer's cached state as the emoji-processing copies read it
// (its flags are private in the real class): bit 0x4 marks a match excluded from spans. TaggedHolder names it
// EmojiGlyph and LiteralMatcher MatchState.
package unnamed;

public class TextMetadata {
    public int flags;
    public androidx.emoji2.text.EmojiMetadata metadata;
}
