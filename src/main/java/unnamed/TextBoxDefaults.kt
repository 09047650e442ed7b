package unnamed

import android.graphics.Color
import android.graphics.Rect

/**
 * A one-line furigana box with the default colors and no source text; only the orientation and
 * the rotation can be given.
 */
fun TextBox(
    translatedText: String,
    bounds: Rect,
    orientation: Orientation = Orientation.HORIZONTAL,
    rotationDeg: Float = 0.0f,
    orientedWidth: Float = 0.0f,
    orientedHeight: Float = 0.0f,
): TextBox = TextBox(
    translatedText, bounds, Color.argb(200, 0, 0, 0), -1, 1, true, "", null, orientation,
    Alignment2.LEFT, rotationDeg, orientedWidth, orientedHeight, 0, 0, -1.0f, -1.0f, bounds,
)
