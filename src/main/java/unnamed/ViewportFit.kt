package unnamed

/**
 * The scale that puts a [width]x[height] frame into a [viewWidth]x[viewHeight] view: FIT shows all
 * of it, FILL covers the view.
 */
class ViewportFit(width: Int, height: Int, viewWidth: Int, viewHeight: Int, mode: ScaleMode) {
    @JvmField
    val scale: Float = run {
        val sx = viewWidth.toFloat() / width
        val sy = viewHeight.toFloat() / height
        if (mode == ScaleMode.FILL) maxOf(sx, sy) else minOf(sx, sy)
    }
}

typealias ScaleFit = ViewportFit
