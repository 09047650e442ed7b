package unnamed

/**
 * The pre-warmed WebView shared by the definition renderers. [refCount] counts the renderers that
 * hold the warm-up; the last one to release it destroys [holder].
 */
object WebViewWarmUpController {
    @JvmStatic
    var refCount: Int = 0

    @JvmStatic
    var holder: WebViewHolder? = null
}
