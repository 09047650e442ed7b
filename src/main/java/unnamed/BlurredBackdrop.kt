package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.view.View

/**
 * A picture drawn behind [view] under a veil of the theme's background ([paint]); RenderCoroutine
 * sets [bitmap] once it is decoded, unless the backdrop was released meanwhile.
 */
class BlurredBackdrop(@JvmField val context: Context, @JvmField val view: View) {
    @JvmField
    val paint = Paint()
    @JvmField
    var bitmap: Bitmap? = null
    @JvmField
    var isReleased = false
}

/** The picture at this path decoded at [width]x[height]; null when it can't be read. */
fun String.backgroundBitmap(width: Int, height: Int): Bitmap? =
    BitmapFactory.decodeFile(this)?.let { Bitmap.createScaledBitmap(it, width, height, true) }
