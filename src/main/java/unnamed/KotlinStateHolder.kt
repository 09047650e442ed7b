package unnamed

/** A request to open the translation result screen, with the overlay mode it asks for (null: the saved one). */
class KotlinStateHolder(@JvmField val overlayModeOverride: OverlayMode?)
