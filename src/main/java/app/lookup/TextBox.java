/*
 * Value object for a translated text box drawn over a screen region: the text, its bounds, its
 * background and text colours, and a line count. The six-argument constructor and copy take a bit
 * mask that picks each field. A set bit chooses either a fixed default or the existing value, and
 * a clear bit chooses the argument. equals, hashCode and toString cover all five fields.
 */
package app.lookup;

import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import unnamed.StringBuilders;

public final class TextBox {
    public final String translatedText;
    public final Rect bounds;
    public final int bgColor;
    public final int textColor;
    public final int lineCount;

    /**
     * Bit 4 forces background argb(200, 0, 0, 0), bit 8 forces text colour -1 (opaque white), bit
     * 16 gives lineCount 1 and otherwise 0; for example mask 12 gives that background, white text
     * and 0 lines. marker is not read.
     */
    public TextBox(String translatedText, Rect bounds, int bgColor, int textColor, int mask, int marker) {
        this(translatedText, bounds, (mask & 4) != 0 ? Color.argb(200, 0, 0, 0) : bgColor, (mask & 8) != 0 ? -1 : textColor, (mask & 16) != 0 ? 1 : 0);
    }

    public TextBox(String str, Rect rect, int backgroundColor, int color, int lines) {
        this.translatedText = str;
        this.bounds = rect;
        this.bgColor = backgroundColor;
        this.textColor = color;
        this.lineCount = lines;
    }

    /**
     * For each bit that is set, the field is kept from textBox; for each clear bit, the argument
     * is used. Bounds and lineCount have no argument, so a clear bit 2 gives null bounds and a
     * clear bit 16 gives 0 lines. Mask 31 returns a box equal to textBox.
     */
    public static TextBox copy(TextBox textBox, String translatedText, int bgColor, int textColor, int mask) {
        return new TextBox(
                (mask & 1) != 0 ? textBox.translatedText : translatedText,
                (mask & 2) != 0 ? textBox.bounds : null,
                (mask & 4) != 0 ? textBox.bgColor : bgColor,
                (mask & 8) != 0 ? textBox.textColor : textColor,
                (mask & 16) != 0 ? textBox.lineCount : 0
        );
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextBox)) {
            return false;
        }
        TextBox textBox = (TextBox) obj;
        // Text and bounds are compared as objects and the three ints by value, the same five
        // fields hashCode combines.
        return cf.d(this.translatedText, textBox.translatedText) && cf.d(this.bounds, textBox.bounds) && this.bgColor == textBox.bgColor && this.textColor == textBox.textColor && this.lineCount == textBox.lineCount;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so boxes that are equal by
        // equals get the same hash.
        return Integer.hashCode(this.lineCount) + (Integer.hashCode(this.textColor) + (Integer.hashCode(this.bgColor) + (this.bounds.hashCode() + this.translatedText.hashCode() * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextBox(translatedText=");
        sb.append(this.translatedText);
        sb.append(", bounds=");
        sb.append(this.bounds);
        sb.append(", bgColor=");
        sb.append(this.bgColor);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", lineCount=");
        return StringBuilders.finish(sb, this.lineCount, ")");
    }
}
