package unnamed

import com.lorvirix.model.TranslationLangContext

/** The still picture's frame transform: the overlay sits on the image as it is. */
private val IDENTITY = doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0)

/**
 * Shows [items] over a [width]x[height] imported picture: each block drawn into a region (reusing
 * the regions already drawn for the same block) at the scale the picture is shown with.
 */
fun RegionOverlayView.setOverlay(items: List<OverlayItem>, width: Int, height: Int) {
    val scale = if (this.width > 0 && this.height > 0 && width > 0 && height > 0) {
        ViewportFit(width, height, this.width, this.height, ScaleMode.FIT).scale
    } else {
        1f
    }
    val regions = TextOverlayRenderer(context, OverlayStyle.from(AppSettings(context)))
        .render(items, width, height, List(items.size) { -1 }, scale, this.regions)
    setRegions(width, height, regions)
    updateRegions(IDENTITY, emptyMap<Any?, Any?>())
}

/** Drops the viewer's zoom transform, so the overlay sits on the picture at zoom 1 again. */
fun RegionOverlayView.resetZoom() {
    setViewTransform(null)
}

/** The language context the image import's translated state carries for [language]. */
fun AnkiDeckApi.displayOptions(language: Category2): TranslationLangContext = translationLangContext(language)
