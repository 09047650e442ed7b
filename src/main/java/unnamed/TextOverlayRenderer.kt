package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.ceil

/**
 * Draws the camera overlay's text blocks into bitmaps, one region per block: the block's text on
 * the average colour of its crop (or the style's background), shrunk until it fits the block.
 */
class TextOverlayRenderer(
    private val context: Context,
    private val style: OverlayStyle,
) {
    fun render(
        blocks: List<OverlayItem>,
        width: Int,
        height: Int,
        owners: List<Int>,
        scale: Float,
        previous: List<*>,
    ): List<OverlayRegion> {
        val density = context.resources.displayMetrics.scaledDensity
        val frame = Rect(0, 0, width, height)
        val regions = ArrayList<OverlayRegion>(blocks.size)
        blocks.forEachIndexed { index, block ->
            val owner = owners.getOrElse(index) { -1 }
            if (block.text.isBlank() || !Rect.intersects(block.bounds, frame)) return@forEachIndexed
            // A region drawn before for the same block at the same scale is kept, bitmap and all.
            val reused = previous.firstOrNull {
                it is OverlayRegion && it.item == block && it.scale == scale && it.groupId == owner
            } as OverlayRegion?
            if (reused != null && !reused.bitmap.isRecycled) {
                regions.add(reused)
                return@forEachIndexed
            }
            val bitmapWidth = maxOf(1, ceil(block.bounds.width() * scale).toInt())
            val bitmapHeight = maxOf(1, ceil(block.bounds.height() * scale).toInt())
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val background = block.crop?.let { averageColor(it) } ?: style.backgroundColor
            canvas.drawColor(background)
            val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
            paint.color = if (block.crop == null) style.textColor else contrastColor(background)
            var size = style.maxTextSp * density
            val minSize = style.minTextSp * density
            var layout: StaticLayout
            while (true) {
                paint.textSize = size
                layout = StaticLayout.Builder.obtain(block.text, 0, block.text.length, paint, bitmapWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setIncludePad(false)
                    .build()
                if (layout.height <= bitmapHeight || size <= minSize) break
                size = maxOf(size * 0.9f, minSize)
            }
            canvas.save()
            canvas.translate(0f, maxOf(0, bitmapHeight - layout.height) / 2f)
            layout.draw(canvas)
            canvas.restore()
            regions.add(OverlayRegion(bitmap, Rect(block.bounds), owner, scale, null, block))
        }
        return regions
    }

    private fun averageColor(crop: Bitmap): Int {
        if (crop.isRecycled || crop.width == 0 || crop.height == 0) return style.backgroundColor
        val pixel = Bitmap.createScaledBitmap(crop, 1, 1, true)
        val color = pixel.getPixel(0, 0)
        if (pixel !== crop) pixel.recycle()
        return Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
    }

    private fun contrastColor(background: Int): Int {
        val luminance = 0.299 * Color.red(background) + 0.587 * Color.green(background) + 0.114 * Color.blue(background)
        return if (luminance > 140) Color.BLACK else Color.WHITE
    }
}
