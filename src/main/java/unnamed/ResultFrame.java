package unnamed;

/**
 * How a result label is drawn in its frame: the padding, the frame's scale (the text size is three
 * times it) and the style, whose enabled flag the label's bounds carry.
 */
public final class ResultFrame {
    public final int padding;
    public final float scale;
    public final Style style;

    public ResultFrame(int padding, float scale, Style style) {
        this.padding = padding;
        this.scale = scale;
        this.style = style;
    }

    public static final class Style {
        public final boolean enabled;

        public Style(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
