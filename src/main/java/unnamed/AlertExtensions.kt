package unnamed

/** A button in the alert's colors, in the form the Kotlin screens call it. */
fun OverlayAlertBuilder.addButton(label: String, bgColor: Int, textColor: Int, onClick: () -> Unit) =
    addItem(label, bgColor, textColor, null, ey0 { onClick() })

/** A plain button that only closes the alert. */
fun OverlayAlertBuilder.addButton(label: String) = addButton(label, null)

/** An item in the given colors, in the form the Kotlin screens call it (onClick by name). */
fun OverlayAlertBuilder.addItem(label: String, bgColor: Int, textColor: Int, iconRes: Int? = null, onClick: ey0<*>) =
    addItem(label, bgColor, textColor, iconRes, onClick)
