package app.lookup

import android.animation.ValueAnimator
import android.view.WindowManager

/**
 * Animator update listener that moves the overlay window. It linearly interpolates params.x and
 * params.y between the from and to values by the animator's Float value and pushes them to the
 * window manager. For example, a value of 0.5 from x 0 to 100 gives 50. Any exception from
 * updateViewLayout is swallowed so later frames still run.
 */
internal class OverlayMoveListener(
    private val params: WindowManager.LayoutParams,
    private val fromX: Int, private val toX: Int,
    private val fromY: Int, private val toY: Int,
    private val overlay: OverlayPanel,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val f = animation.animatedValue as Float
        params.x = (fromX + (toX - fromX) * f).toInt()
        params.y = (fromY + (toY - fromY) * f).toInt()
        try {
            overlay.windowManager?.updateViewLayout(overlay, params)
        } catch (_: Exception) {}
    }
}
