package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import kotlin.math.exp
import kotlin.math.roundToInt

/** Bitmap filters that prepare a page image for text recognition. */
object ScanFilters {
    /** [bitmap] drawn at [scale] into a new width x height bitmap through the colour [matrix]. */
    @JvmStatic
    fun scaleWithMatrix(bitmap: Bitmap, scale: Float, width: Int, height: Int, matrix: ColorMatrix): Bitmap {
        val out = Bitmap.createBitmap(maxOf(1, width), maxOf(1, height), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.scale(scale, scale)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return out
    }

    /**
     * A 256-entry S-shaped tone curve around mid grey; [gain] sets its steepness. The ends stay at
     * 0 and 255.
     */
    @JvmStatic
    fun contrastCurve(gain: Float): IntArray {
        fun s(x: Int): Double = 1.0 / (1.0 + exp(-gain * (x / 255.0 - 0.5)))
        val low = s(0)
        val high = s(255)
        return IntArray(256) { i -> ((s(i) - low) / (high - low) * 255.0).roundToInt().coerceIn(0, 255) }
    }

    /** Light text on a dark background is inverted, so the recognizer always sees dark text. */
    @JvmStatic
    fun shouldInvert(darkBackground: Boolean): Boolean = darkBackground

    /** Maps the red, green and blue of every pixel of [bitmap] through [lut], in place. */
    @JvmStatic
    fun applyLut(bitmap: Bitmap, lut: IntArray) {
        val width = bitmap.width
        val row = IntArray(width)
        for (y in 0 until bitmap.height) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1)
            for (x in 0 until width) {
                val c = row[x]
                row[x] = (c and -0x1000000) or (lut[(c shr 16) and 0xff] shl 16) or
                    (lut[(c shr 8) and 0xff] shl 8) or lut[c and 0xff]
            }
            bitmap.setPixels(row, 0, width, 0, y, width, 1)
        }
    }
}
