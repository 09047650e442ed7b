package unnamed;

import java.util.List;

/**
 * One word group of a recognized line: its text, box, direction, recognized language, character
 * boxes, confidence (-1 when unknown) and its offset in the line text.
 */
public final class TextSpan extends TextWord {
    public final Orientation orientation;
    public final String language;
    public final List chars;
    public final float confidence;
    public final int offset;
    /** The recognized language as a list (empty when unknown) and chars, under the names CandidateFilter reads. */
    public final List labels;
    public final List boxes;

    public TextSpan(String text, OcrBox box, Orientation orientation, String language, List chars, float confidence, int offset) {
        super(text, box, chars);
        this.orientation = orientation;
        this.language = language;
        this.chars = chars;
        this.confidence = confidence;
        this.offset = offset;
        this.labels = language == null ? EmptyList2.INSTANCE : java.util.Collections.singletonList(language);
        this.boxes = chars;
    }

    public TextSpan(String text, OcrBox box) {
        this(text, box, Orientation.HORIZONTAL, null, EmptyList2.INSTANCE, -1.0f, 0);
    }

    // Each set bit in defaults (8 language, 32 confidence, 64 offset) takes the default value.
    public TextSpan(String text, OcrBox box, Orientation orientation, String language, List chars, float confidence, int defaults, int unused) {
        this(text, box, orientation, (defaults & 8) != 0 ? null : language, chars, (defaults & 32) != 0 ? -1.0f : confidence, 0);
    }

    // Copies span with the new offset; the other fields are kept.
    public static TextSpan copy(TextSpan span, String text, OcrBox box, Orientation orientation, int offset, int mask) {
        return new TextSpan((mask & 1) != 0 ? span.text : text, (mask & 2) != 0 ? span.box : box,
                (mask & 4) != 0 ? span.orientation : orientation, span.language, span.chars, span.confidence, offset);
    }

    // Copy with new text, languages and character boxes; box, orientation, confidence and offset
    // are kept (the bits of mask CandidateFilter passes).
    public static TextSpan copy$default(TextSpan span, String text, List labels, List chars, int unused, int mask) {
        return new TextSpan(text, span.box, span.orientation, labels.isEmpty() ? null : (String) labels.get(0), chars, span.confidence, span.offset);
    }
}
