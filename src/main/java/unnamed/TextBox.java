/*
 * Holds one positioned piece of text for display: translated and source text, the box and draw
 * rectangles, colours, line count, a furigana flag, orientation, alignment, angle, oriented size,
 * two int values and two source confidence values. Defaults are spelled out by hand. The shorter
 * constructor replaces arguments according to a bit mask, and copy$default builds a new box that
 * keeps the old value wherever a flag bit is set. equals, hashCode and toString cover every field,
 * and toString also prints a fixed dirty=false.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Rect;

public final class TextBox {
    /**
     * An ARGB colour. The short constructor's default is argb(200, 0, 0, 0), which is black with
     * alpha 200 of 255.
     */
    public final int bgColor;
    public final Rect bounds;
    public final Alignment2 alignment;
    /**
     * Set only through the long constructor or copy, because the short constructor always passes
     * null.
     */
    public final String backendDisplayName;
    public final int textColor;
    public final int slantUprightStreak;
    public final String translatedText;
    public final int lineCount;
    /**
     * sourceConfMin and sourceConfMean are the only non-final fields. Both feed equals and
     * hashCode, so changing them changes a box's hash.
     */
    public float sourceConfMin;
    public final Orientation orientation;
    public float sourceConfMean;
    public final int minWidthPx;
    public final float orientedWidth;
    /**
     * The short constructor sets this to bounds when the 262144 bit is set.
     */
    public final Rect drawBounds;
    /**
     * The short constructor has no parameter for this: it is true unless the 32 bit of defaults is
     * set.
     */
    public final boolean isFurigana;
    public final float angleDeg;
    public final float orientedHeight;
    public final String sourceText;


    /**
     * The 1, 2, 16, 64, 256, 16384 and 32768 bits are never read, so translatedText, bounds and
     * lineCount always come from the arguments, and slantUprightStreak and minWidthPx are always
     * 0. For defaults 12, bgColor becomes argb(200, 0, 0, 0) and textColor becomes -1, which is
     * opaque white with every bit set. The 32 bit is clear, so isFurigana is true.
     */
    public TextBox(String translatedText, Rect bounds, int bgColor, int textColor, int lineCount, String sourceText,
                   Orientation orientation, Alignment2 alignment, float angleDeg, float orientedWidth,
                   float orientedHeight, float sourceConfMin, float sourceConfMean, Rect drawBounds, int defaults) {
        // Each set bit in defaults replaces the matching argument with its default value.
        this(translatedText, bounds, (defaults & 4) != 0 ? Color.argb(200, 0, 0, 0) : bgColor,
                (defaults & 8) != 0 ? -1 : textColor, lineCount, (defaults & 32) == 0,
                (defaults & 128) != 0 ? "" : sourceText, null,
                (defaults & 512) != 0 ? Orientation.HORIZONTAL : orientation,
                (defaults & 1024) != 0 ? Alignment2.LEFT : alignment,
                (defaults & 2048) != 0 ? 0.0f : angleDeg,
                (defaults & 4096) != 0 ? 0.0f : orientedWidth,
                (defaults & 8192) != 0 ? 0.0f : orientedHeight, 0, 0,
                (defaults & 65536) != 0 ? -1.0f : sourceConfMin,
                (defaults & 131072) != 0 ? -1.0f : sourceConfMean,
                (defaults & 262144) != 0 ? bounds : drawBounds);
    }

    /**
     * Stores every argument as given, with no checks.
     */
    public TextBox(String translatedText,
                   Rect bounds,
                   int bgColor,
                   int textColor,
                   int lineCount,
                   boolean isFurigana,
                   String sourceText,
                   String backendDisplayName,
                   Orientation orientation,
                   Alignment2 alignment,
                   float angleDeg,
                   float orientedWidth,
                   float orientedHeight,
                   int slantUprightStreak,
                   int minWidthPx,
                   float sourceConfMin,
                   float sourceConfMean,
                   Rect drawBounds) {
        this.translatedText = translatedText;
        this.bounds = bounds;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.lineCount = lineCount;
        this.isFurigana = isFurigana;
        this.sourceText = sourceText;
        this.backendDisplayName = backendDisplayName;
        this.orientation = orientation;
        this.alignment = alignment;
        this.angleDeg = angleDeg;
        this.orientedWidth = orientedWidth;
        this.orientedHeight = orientedHeight;
        this.slantUprightStreak = slantUprightStreak;
        this.minWidthPx = minWidthPx;
        this.sourceConfMin = sourceConfMin;
        this.sourceConfMean = sourceConfMean;
        this.drawBounds = drawBounds;
    }


    public final Rect getBounds() {
        return this.bounds;
    }


    public final String getBackendDisplayName() {
        return this.backendDisplayName;
    }


    /**
     * bgColor, textColor, lineCount, isFurigana, sourceText, orientation, alignment and both
     * confidence values always come from textBox. For the rest, a set flag bit keeps textBox's
     * value and a clear bit takes the argument. For example, flags 257 keeps the old
     * translatedText and backendDisplayName and uses every other passed value. The angle, size and
     * drawBounds bits match those of the short constructor.
     */
    public static TextBox copy$default(TextBox textBox, String translatedText, Rect bounds, String backendDisplayName,
                                       float angleDeg, float orientedWidth, float orientedHeight,
                                       int slantUprightStreak, int minWidthPx, Rect drawBounds, int flags) {
        return new TextBox(
                (flags & 1) != 0 ? textBox.translatedText : translatedText,
                (flags & 2) != 0 ? textBox.bounds : bounds,
                textBox.bgColor,
                textBox.textColor,
                textBox.lineCount,
                textBox.isFurigana,
                textBox.sourceText,
                (flags & 256) != 0 ? textBox.backendDisplayName : backendDisplayName,
                textBox.orientation,
                textBox.alignment,
                (flags & 2048) != 0 ? textBox.angleDeg : angleDeg,
                (flags & 4096) != 0 ? textBox.orientedWidth : orientedWidth,
                (flags & 8192) != 0 ? textBox.orientedHeight : orientedHeight,
                (flags & 16384) != 0 ? textBox.slantUprightStreak : slantUprightStreak,
                (flags & 32768) != 0 ? textBox.minWidthPx : minWidthPx,
                textBox.sourceConfMin,
                textBox.sourceConfMean,
                (flags & 262144) != 0 ? textBox.drawBounds : drawBounds
        );
    }

    /** copy$default under the name TaggedMultiHolder calls it. */
    public static TextBox copy(TextBox textBox, String translatedText, Rect bounds, String backendDisplayName,
                               float angleDeg, float orientedWidth, float orientedHeight,
                               int slantUprightStreak, int minWidthPx, Rect drawBounds, int flags) {
        return copy$default(textBox, translatedText, bounds, backendDisplayName, angleDeg, orientedWidth,
                orientedHeight, slantUprightStreak, minWidthPx, drawBounds, flags);
    }

    @Override
    public final String toString() {
        String translatedText = this.translatedText;
        Rect bounds = this.bounds;
        int bgColor = this.bgColor;
        int textColor = this.textColor;
        int lineCount = this.lineCount;
        boolean isFurigana = this.isFurigana;
        String sourceText = this.sourceText;
        String backendDisplayName = this.backendDisplayName;
        Orientation orientation2 = this.orientation;
        Alignment2 alignment2 = this.alignment;
        float angleDeg = this.angleDeg;
        float orientedWidth = this.orientedWidth;
        float orientedHeight = this.orientedHeight;
        int slantUprightStreak = this.slantUprightStreak;
        int minWidthPx = this.minWidthPx;
        float sourceConfMin = this.sourceConfMin;
        float sourceConfMean = this.sourceConfMean;
        // dirty=false is fixed text with no field behind it, matching the constant false folded
        // into hashCode.
        return "TextBox(translatedText=" + translatedText + ", bounds=" + bounds + ", bgColor=" + bgColor + ", textColor=" + textColor + ", lineCount=" + lineCount + ", isFurigana=" + isFurigana + ", dirty=false, sourceText=" + sourceText + ", backendDisplayName=" + backendDisplayName + ", orientation=" + orientation2 + ", alignment=" + alignment2 + ", angleDeg=" + angleDeg + ", orientedWidth=" + orientedWidth + ", orientedHeight=" + orientedHeight + ", slantUprightStreak=" + slantUprightStreak + ", minWidthPx=" + minWidthPx + ", sourceConfMin=" + sourceConfMin + ", sourceConfMean=" + sourceConfMean + ", drawBounds=" + drawBounds + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, multiplying by 31 at each
        // step through CodeHelpers. translatedText, bounds, orientation, alignment and drawBounds
        // are dereferenced directly, so they must not be null, while a null backendDisplayName
        // counts as 0.
        int code = this.translatedText.hashCode() * 31;
        int boundsCode = (this.bounds.hashCode() + code) * 31;
        int bgCode = CodeHelpers.hashInt(this.bgColor, boundsCode, 31);
        int textColorCode = CodeHelpers.hashInt(this.textColor, bgCode, 31);
        // The constant false stands for the dirty flag.
        int sourceCode = CommonHelpers.combineStringHash(CodeHelpers.hashBoolean(CodeHelpers.hashBoolean(
                CodeHelpers.hashInt(this.lineCount, textColorCode, 31), 31, this.isFurigana), 31, false), 31, this.sourceText);
        String backendDisplayName = this.backendDisplayName;
        int nameCode = (sourceCode + (backendDisplayName != null ? backendDisplayName.hashCode() : 0)) * 31;
        int orientationCode = (this.orientation.hashCode() + nameCode) * 31;
        int alignCode = (this.alignment.hashCode() + orientationCode) * 31;
        int angleCode = CodeHelpers.hashFloat(this.angleDeg, alignCode, 31);
        int widthCode = CodeHelpers.hashFloat(this.orientedWidth, angleCode, 31);
        int heightCode = CodeHelpers.hashFloat(this.orientedHeight, widthCode, 31);
        int slantCode = CodeHelpers.hashInt(this.slantUprightStreak, heightCode, 31);
        int minWidthCode = CodeHelpers.hashInt(this.minWidthPx, slantCode, 31);
        int confMin = CodeHelpers.hashFloat(this.sourceConfMin, minWidthCode, 31);
        int confMean = CodeHelpers.hashFloat(this.sourceConfMean, confMin, 31);
        return this.drawBounds.hashCode() + confMean;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextBox)) {
            return false;
        }
        TextBox positionedText = (TextBox) other;
        // Floats go through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. Object
        // fields go through tb1.a, and enums are compared by identity.
        return tb1.a(this.translatedText, positionedText.translatedText) && tb1.a(this.bounds, positionedText.bounds) && this.bgColor == positionedText.bgColor && this.textColor == positionedText.textColor && this.lineCount == positionedText.lineCount && this.isFurigana == positionedText.isFurigana && tb1.a(this.sourceText, positionedText.sourceText) && tb1.a(this.backendDisplayName, positionedText.backendDisplayName) && this.orientation == positionedText.orientation && this.alignment == positionedText.alignment && Float.compare(this.angleDeg, positionedText.angleDeg) == 0 && Float.compare(this.orientedWidth, positionedText.orientedWidth) == 0 && Float.compare(this.orientedHeight, positionedText.orientedHeight) == 0 && this.slantUprightStreak == positionedText.slantUprightStreak && this.minWidthPx == positionedText.minWidthPx && Float.compare(this.sourceConfMin, positionedText.sourceConfMin) == 0 && Float.compare(this.sourceConfMean, positionedText.sourceConfMean) == 0 && tb1.a(this.drawBounds, positionedText.drawBounds);
    }
}
