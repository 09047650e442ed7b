package unnamed;

import android.graphics.Rect;

/**
 * One recognized character: its text, box and start in the line text (read as start, offset and
 * index), with the box's bounds.
 */
public final class CharBox extends TextSymbol {
    public final String text;
    public final int start;
    public final int offset;
    public final Rect bounds;
    public final int charIndex;

    public CharBox(String text, OcrBox box, int start) {
        super(box, start);
        this.text = text;
        this.start = start;
        this.offset = start;
        this.charIndex = start;
        this.bounds = box.bounds;
    }

    public CharBox(int start, Rect bounds, String text) {
        this(text, new OcrBox(bounds, bounds.width(), bounds.height(), 0.0f, false), start);
    }

    public static CharBox copyWithStart(CharBox charBox, int start) {
        return new CharBox(charBox.text, charBox.box, start);
    }

    public static CharBox withOffset(CharBox charBox, int offset) {
        return new CharBox(charBox.text, charBox.box, offset);
    }

    public static CharBox withBounds(CharBox charBox, Rect bounds) {
        return new CharBox(bounds, charBox.text, charBox.start);
    }

    private CharBox(Rect bounds, String text, int start) {
        this(start, bounds, text);
    }
}
