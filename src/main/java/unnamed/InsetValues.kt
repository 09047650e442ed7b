package unnamed

import androidx.core.graphics.Insets

/**
 * One bound of a window insets animation, held as androidx Insets.
 */
class InsetValues private constructor(@JvmField val insets: Insets) {
    override fun toString(): String = insets.toString()

    companion object {
        @JvmStatic
        fun of(insets: android.graphics.Insets): InsetValues = InsetValues(Insets.toCompatInsets(insets))
    }
}
