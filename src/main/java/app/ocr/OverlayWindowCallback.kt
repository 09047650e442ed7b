/*
 * Provides no-argument callbacks whose three untyped constructor values are read differently for
 * each kind. Kind 0 reads them as an accessibility service, a display and an overlay panel, then
 * builds an overlay window on that display and returns Unit. The other kinds read them as a
 * q5.e_2, a certificate list or a q5.n_2, and a hostname or a q5.a_2, and return certificate
 * lists. A value that does not match its kind fails at the first cast.
 */
package app.ocr

import android.graphics.Point
import android.view.Display
import android.view.WindowManager
import app.lookup.IconPlacer
import app.lookup.OverlayPanel
import app.overlay.OverlayView
import app.shape.CipherSuiteRegistry
import com.lorvirix.CaptureService
import com.lorvirix.LorviRixAccessibilityService
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/** No-argument callbacks; [kind] selects which one runs and what the three
 *  captured values hold. */
internal class OverlayWindowCallback(
    private val service: Any?,
    private val display: Any?,
    private val controller: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Replaces the overlay view on the given display, wires its callbacks
            // and places it next to the floating icon.
            val s = service as LorviRixAccessibilityService
            val dsp = display as Display
            val c = controller as OverlayPanel
            // Any existing overlay is removed first, so at most one is kept, even when the window
            // manager lookup below fails.
            s.removeOverlay()
            // A display context makes the window manager place the window on that display rather
            // than the default one.
            val wm = s.createDisplayContext(dsp).getSystemService(WindowManager::class.java)
            if (wm != null) {
                val local = Point()
                // getRealSize gives the full display size in pixels, which IconPlacer uses to
                // place the overlay next to the icon.
                @Suppress("DEPRECATION") dsp.getRealSize(local)
                val overlay = OverlayView(s.createDisplayContext(dsp))
                overlay.setSingleScreen(CipherSuiteRegistry.isSingleDisplay(s))
                CaptureService.instance?.autoHidden = true
                s.refreshCapture()
                // Without a CaptureService instance, both the live flag and the degraded warning
                // fall back to false.
                overlay.setLiveMode(CaptureService.instance?.isLive == true)
                overlay.setShowDegradedWarning(CaptureService.instance?.degradedLiveData?.value == true)
                overlay.setOnHideIcon(ServiceAction(s, 0))
                overlay.setOnHideTemporary(ServiceAction(s, 1))
                overlay.setOnCloseRequested(DisplayAction(s, dsp, 0))
                overlay.setOnDismiss(ServiceAction(s, 2))
                overlay.setOnToggleLive(DisplayAction(s, dsp, 1))
                overlay.setActiveRegion(CaptureService.instance?.currentRegion())
                overlay.setOnRegionSelected(RegionSelectedAction(s, 2, dsp))
                overlay.setOnClearRegion(ServiceAction(s, 3))
                overlay.setOnCaptureRegion(DisplayAction(s, dsp, 2))
                wm.addView(overlay, WindowManager.LayoutParams(
                    -1, -1, 2032,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    -3
                ))
                // The service keeps references to the manager and the view so that a later
                // removeOverlay can detach this window.
                s.windowManager = wm; s.overlayView = overlay
                val size = c.viewSizePx
                val bubble = size / 2
                val topInset = c.params?.y ?: 0
                // Example: panel params y of 100 and a 60 px view give an icon center at y 130;
                // missing params count as 0.
                val cy = topInset + size / 2
                // Posting defers placement until the overlay's queued message runs, which is after
                // addView has returned.
                overlay.post(IconPlacer(overlay, local.x, local.y, c.currentEdge, cy))
            }
            Unit
        }
        // Cleans the peer chain when a cleaner is set and casts every entry
        // to X509Certificate.
        1 -> {
            val pinner = service as q5.e_2
            val hostname = controller as String
            @Suppress("UNCHECKED_CAST")
            val peerCertificates = display as List<Certificate>

            // When pinner.b is null, the chain is returned unchanged.
            val cleaned = pinner.b?.d(hostname, peerCertificates) ?: peerCertificates
            // An entry that is not an X509Certificate throws a ClassCastException here.
            cleaned.map { it as X509Certificate }
        }
        else -> {
            // Cleans the handshake's peer certificates for the address host.
            val pinner = service as q5.e_2
            val handshake = display as q5.n_2
            val address = controller as q5.a_2
            // Unlike kind 1, a null b here throws a NullPointerException instead of falling back.
            pinner.b!!.d(address.i.d, handshake.a())
        }
    }
}
