package unnamed

import android.graphics.Bitmap

/** Prepares a bitmap for a scan (scaling, grayscale) before recognition. */
fun interface ScanPreprocessor {
    fun preprocess(bitmap: Bitmap, darkBackground: Boolean): Bitmap
}
