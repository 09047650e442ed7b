package unnamed;

/**
 * One part of a Gemini response: its text, empty when the part carried none.
 */
public final class GeminiPart {
    public static final SerializerHolder3 Companion = new SerializerHolder3();
    public final String text;

    public GeminiPart(int seenFields, String text) {
        if ((seenFields & 1) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
    }
}
