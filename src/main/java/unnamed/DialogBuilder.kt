package unnamed

// The dialog the language screens hand over to be shown is OverlayAlertBuilder; build shows it.
typealias DialogBuilder = OverlayAlertBuilder

fun DialogBuilder.show() {
    build()
}
