package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Yields [view] itself and then, when it is a [ViewGroup], every view beneath it.
 */
internal fun walkScaledTreeSource(view: View): Sequence<View> = sequence {
	// The root comes first, before any descendant.
	yield(view)
	if (view is ViewGroup) {
		yieldAll(ni3(MergedLambda(7, view)))
	}
}
