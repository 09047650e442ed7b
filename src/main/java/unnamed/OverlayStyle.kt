package unnamed

import android.graphics.Color

/** How the camera overlay draws text: the size range (sp) and the colours used without a crop. */
data class OverlayStyle(
    @JvmField val minTextSp: Float,
    @JvmField val maxTextSp: Float,
    @JvmField val backgroundColor: Int,
    @JvmField val textColor: Int,
) {
    companion object {
        @JvmStatic
        fun from(settings: AnkiDeckApi): OverlayStyle =
            OverlayStyle(settings.minTextSize, settings.maxTextSize, Color.argb(224, 0, 0, 0), Color.WHITE)
    }
}
