package unnamed;

/**
 * Layout options an overlay transform of OCR lines may be given. The furigana transform reads
 * none of them, and its one-shot caller passes null.
 */
public final class TransformOptions {
}
