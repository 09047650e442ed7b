// Stand-in for members of material's BottomSheetBehavior and SideSheetBehavior that are private or
// package-private in the real library, under the names the shrunk code uses, read and written by
// reflection (rf0); and for the insets types of the sheet's inset listener: InsetsSnapshot is
// WindowInsetsCompat, InitialPadding is ViewUtils.RelativePadding.
package unnamed

import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference

typealias InsetsSnapshot = WindowInsetsCompat
typealias InitialPadding = ViewUtils.RelativePadding

// The settle runnables the sheets' settling trackers post: kind 1 of TaskRunnable4 (bottom sheet) and
// kind 18 of ActionRunnable2 (side sheet).
typealias PostedAction = TaskRunnable4
typealias QueuedAction = ActionRunnable2

val WindowInsetsCompat.impl: WindowInsetsCompat
    get() = this

fun WindowInsetsCompat.bottomInset(): Int = systemWindowInsetBottom

private fun BottomSheetBehavior<*>.read(name: String): Any? = rf0.a(this, BottomSheetBehavior::class.java, name)

private fun BottomSheetBehavior<*>.write(name: String, value: Any?) = rf0.b(this, BottomSheetBehavior::class.java, name, value)

// insetTop
var BottomSheetBehavior<*>.x: Int
    get() = read("insetTop") as Int
    set(value) = write("insetTop", value)

// insetBottom
var BottomSheetBehavior<*>.w: Int
    get() = read("insetBottom") as Int
    set(value) = write("insetBottom", value)

// gestureInsetBottom
var BottomSheetBehavior<*>.n: Int
    get() = read("gestureInsetBottom") as Int
    set(value) = write("gestureInsetBottom", value)

val BottomSheetBehavior<*>.p: Boolean
    get() = read("paddingBottomSystemWindowInsets") as Boolean

val BottomSheetBehavior<*>.q: Boolean
    get() = read("paddingLeftSystemWindowInsets") as Boolean

val BottomSheetBehavior<*>.r: Boolean
    get() = read("paddingRightSystemWindowInsets") as Boolean

val BottomSheetBehavior<*>.t: Boolean
    get() = read("marginLeftSystemWindowInsets") as Boolean

val BottomSheetBehavior<*>.u: Boolean
    get() = read("marginRightSystemWindowInsets") as Boolean

val BottomSheetBehavior<*>.v: Boolean
    get() = read("marginTopSystemWindowInsets") as Boolean

// updatePeekHeight(animate = false)
fun BottomSheetBehavior<*>.M() {
    rf0.c(this, BottomSheetBehavior::class.java, "updatePeekHeight", arrayOf<Class<*>>(java.lang.Boolean.TYPE), false)
}

val BottomSheetBehavior<*>.viewRef: WeakReference<*>?
    get() = read("viewRef") as WeakReference<*>?

val SideSheetBehavior<*>.viewRef: WeakReference<*>?
    get() = rf0.a(this, SideSheetBehavior::class.java, "viewRef") as WeakReference<*>?
