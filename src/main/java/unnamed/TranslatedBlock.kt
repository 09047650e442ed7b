package unnamed

import android.graphics.Rect

/**
 * A recognized block as the overlay draws it, not yet translated: a TextBox with the block's
 * colors, lines, direction, rotation and line confidences (primary = minimum, secondary = mean).
 * Only the left and centered alignments of a block carry over to the box.
 */
fun TranslatedBlock(
    translatedText: String,
    bounds: Rect,
    backgroundColor: Int,
    textColor: Int,
    lineCount: Int,
    originalText: String,
    orientation: TextOrientation,
    alignment: TextAlignment,
    rotationX: Float,
    rotationY: Float,
    rotationZ: Float,
    primaryTextSize: Float,
    secondaryTextSize: Float,
    sourceBounds: Rect,
): TextBox = TextBox(
    translatedText, bounds, backgroundColor, textColor, lineCount, false, originalText, null, orientation,
    if (alignment == Alignment.CENTER) Alignment2.CENTER else Alignment2.LEFT, rotationX, rotationY, rotationZ,
    0, 0, primaryTextSize, secondaryTextSize, sourceBounds,
)
