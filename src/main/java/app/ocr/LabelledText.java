package app.ocr;

/** An int code paired with a message. */
public final class LabelledText {
    public final CharSequence message;
    public final int code;

    /**
     * message keeps the passed object, so a styled CharSequence keeps its spans.
     */
    public LabelledText(int code, CharSequence message) {
        this.code = code;
        this.message = message;
    }
}
