package unnamed;

/** The boxes an OCR pass draws for debugging; OcrResult takes them but keeps none. */
public final class DebugBoxes {
}
