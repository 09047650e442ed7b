package app.ocr

import unnamed.FadeGroup

/** What the accessibility service hid for a clean capture, to be shown again after it. */
class CleanCapture(
    val keyboardHidden: Boolean,
    val overlaysHidden: Boolean,
    val fade: FadeGroup?,
)
