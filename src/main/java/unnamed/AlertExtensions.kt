package unnamed

/** A button in the alert's colors, in the form the Kotlin screens call it. */
fun OverlayAlertBuilder.addButton(label: String, bgColor: Int, textColor: Int, onClick: () -> Unit) =
    addItem(label, bgColor, textColor, null, ey0 { onClick() })
