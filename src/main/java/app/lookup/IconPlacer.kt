package app.lookup

import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A Runnable that places host.icon and then rebuilds the region close button. It measures the icon
 * within width×height and pins it 16dp from the iconEdge side. The icon is centred on anchorY but
 * clamped 16dp inside the frame: with density 2, anchorY 100 and icon height 80, top is 60, within
 * 32..height-112. The icon then fades and scales in from 0.8 over 150 ms. Any button kept in
 * host.currentButton is removed, and a new one is added only for a non-full-page host.region. The
 * new button is a 36dp red circle with ✕ inside a 56dp touch frame, placed 8dp inside the region's
 * top corner opposite the icon. The region's fractions are scaled by width and height. The circle
 * and frame get listeners with codes 3 and 4, and the frame is stored so the next run removes it.
 */
internal class IconPlacer(
    private val host: OverlayHost,
    private val width: Int,
    private val height: Int,
    private val iconEdge: Side,
    private val anchorY: Int,
) : Runnable {

    override fun run() {
        val icon = host.icon
        val iconSpecW = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        val iconSpecH = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        icon.measure(iconSpecW, iconSpecH)
        val iconW = icon.measuredWidth
        val iconH = icon.measuredHeight
        val m = (16 * host.density).toInt()
        val flp = icon.layoutParams as FrameLayout.LayoutParams
        val iconLeft = if (iconEdge == Side.LEFT) m else width - iconW - m
        val iconTop = (anchorY - iconH / 2).coerceIn(m, height - iconH - m)
        flp.gravity = Gravity.TOP or Gravity.START
        flp.leftMargin = iconLeft
        flp.topMargin = iconTop
        icon.layoutParams = flp

        // Fade in the icon
        icon.visibility = View.VISIBLE
        icon.alpha = 0f
        icon.scaleX = 0.8f
        icon.scaleY = 0.8f
        icon.animate()
            .alpha(1f).scaleX(1f).scaleY(1f)
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator())
            .start()

        // Remove previous close button
        host.currentButton?.let { host.removeView(it) }
        host.currentButton = null

        // Add close button if selective region (not full page)
        val sel = host.region
        if (sel != null && !sel.isFullPage) {
            val btnSize = (36 * host.density).toInt()
            val hitSize = (56 * host.density).toInt()  // 56dp touch target
            val pad = (hitSize - btnSize) / 2

            // Region bounding area in pixels
            val regRect = RectF(
                sel.left * width, sel.top * height,
                sel.right * width, sel.bottom * height
            )

            // Position on the region edge away from the icon
            val btnLeft = if (iconEdge == Side.LEFT)
                (regRect.right - btnSize - 8 * host.density).toInt()
            else
                (regRect.left + 8 * host.density).toInt()
            val btnTop = (regRect.top + 8 * host.density).toInt()

            // Dark red circle drawn at btnSize
            val circle = View(host.context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.argb(220, 200, 40, 40))
                }
                setOnClickListener(OverlayButtonClickListener(host, 3))
            }
            val circleLp = FrameLayout.LayoutParams(btnSize, btnSize).apply {
                gravity = Gravity.CENTER
            }

            // ✕ glyph centered in the larger hit area
            val xLabel = TextView(host.context).apply {
                text = "✕"
                setTextColor(Color.WHITE)
                textSize = 16f
                gravity = Gravity.CENTER
                typeface = Typeface.DEFAULT_BOLD
            }
            val labelLp = FrameLayout.LayoutParams(hitSize, hitSize).apply {
                gravity = Gravity.CENTER
            }

            // Outer frame = hit area
            val frame = FrameLayout(host.context).apply {
                addView(circle, circleLp)
                addView(xLabel, labelLp)
                setOnClickListener(OverlayButtonClickListener(host, 4))
            }
            val frameLp = FrameLayout.LayoutParams(hitSize, hitSize).apply {
                gravity = Gravity.TOP or Gravity.START
                leftMargin = btnLeft - pad
                topMargin = btnTop - pad
            }
            host.addView(frame, frameLp)
            host.currentButton = frame
        }
    }
}
