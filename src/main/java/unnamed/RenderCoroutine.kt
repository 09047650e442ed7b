/*
 * Runs one of three UI jobs on receiver, chosen by kind. Kind 0 lays out camera overlay groups on
 * a CameraSessionHost, kind 1 rasterizes text overlay bitmaps for an ImageImportSession, and any
 * other kind decodes a backdrop image. rowIndex and columnIndex carry the width and height, and
 * argument carries the job's payload. Kinds 0 and 1 use label to check whether their result is
 * still the receiver's current one, and return early when a newer result has replaced it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.lorvirix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenderCoroutine(
    private val kind: Int,
    private var label: Int,
    private val rowIndex: Int,
    private val columnIndex: Int,
    private val receiver: Any,
    private val argument: Any?
) {
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val host = receiver as CameraSessionHost
                // A label the gate no longer treats as current means a newer frame superseded this
                // one, so nothing is drawn.
                if (!host.gate.isCurrent(label)) return
                // Combines the frame-specific scale with the user's zoom ratio.
                val f = host.computeScale(rowIndex, columnIndex) * host.zoomRatio
                val w = rowIndex;
                val h = columnIndex
                // The previous groups are reused only when the frame size matches the last run.
                // For example, 1280x720 after 1280x720 passes lastGroups, but 720x1280 passes
                // null.
                val cached =
                    if (host.frameWidth == w && host.frameHeight == h) host.lastGroups else null
                val gs = CameraSessionHost.buildGroups(
                    host, argument as CameraOverlayContent, w, h, f, cached
                )
                host.ensureOverlayView().setRegions(w, h, gs)
                // These fields are written after setRegions and become the state the next run
                // compares against.
                host.pendingResult = argument
                host.lastGroups = gs
                host.frameWidth = w
                host.frameHeight = h
                host.zoomScale = f
            }

            1 -> {
                val session = receiver as ImageImportSession
                // Checked before the costly render so that stale results are not rasterized at
                // all.
                if (!session.resultCache.contains(this.label)) return
                val groups = argument as List<OverlayItem>
                val holder = TextOverlayRenderer(session.activity, OverlayStyle.from(session.settings))
                val langs = groups.map { -1 }
                val w = rowIndex
                val h = columnIndex
                val container = session.container
                val cw = container.width
                val ch = container.height
                // Any zero or negative dimension, such as a container not laid out yet, falls back
                // to a scale of 1.
                val fit = if (cw > 0 && ch > 0 && w > 0 && h > 0) {
                    ViewportFit(w, h, cw, ch, ScaleMode.FIT).scale
                } else 1f
                val cropped =
                    holder.render(groups, w, h, langs, fit * session.zoomLevel, emptyList<Any>())
                // A newer result arrived while rasterizing: drop these bitmaps
                // instead of showing them.
                if (!session.resultCache.contains(this.label)) {
                    // These bitmaps never reached the overlay view, so they are recycled here.
                    cropped.forEach { it.bitmap.recycle() }
                } else {
                    session.getOverlayView().setRegions(w, h, cropped)
                }
            }

            else -> {
                val backdrop = receiver as BlurredBackdrop
                val w = rowIndex;
                val h = columnIndex
                val path = argument as String
                // Decode the image at the given size off the main thread.
                val bmp: Bitmap? = withContext(Dispatchers.IO) {
                    path.backgroundBitmap(w, h)
                }
                if (bmp != null) {
                    // If the backdrop was released during decoding, the new bitmap is recycled
                    // instead of attached.
                    if (backdrop.isReleased) {
                        bmp.recycle()
                    } else {
                        backdrop.bitmap = bmp
                        val bg = getThemeColor(backdrop.context, R.attr.ptBg)
                        // The paint takes the theme's ptBg colour with alpha 232 out of 255, which
                        // is about 91% opaque.
                        backdrop.paint.setColor(
                            Color.argb(
                                232,
                                Color.red(bg), Color.green(bg), Color.blue(bg)
                            )
                        )
                        // Redraws the view so the new bitmap and tint show.
                        backdrop.view.invalidate()
                    }
                }
            }
        }
    }
}
