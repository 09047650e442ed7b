package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** Draws the camera overlay's word boxes. */
object HighlightPainter {
    @JvmStatic
    fun draw(canvas: Canvas, shape: RectF, paint: Paint, cornerRadius: Float) {
        canvas.drawRoundRect(shape, cornerRadius, cornerRadius, paint)
    }
}

/** A copy of the box's bounds, free to be changed. */
fun RectF.bounds(): RectF = RectF(this)
