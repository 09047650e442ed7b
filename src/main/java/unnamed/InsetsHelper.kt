package unnamed

import android.view.View

/**
 * The soft keyboard control of a view from API 30 (androidx's SoftwareKeyboardControllerCompat
 * on API 30+), kept by the kind-15 TaggedDelegate; [view] is the view it acts for.
 */
class InsetsHelper(@JvmField val kind: Int, @JvmField var view: View?)
