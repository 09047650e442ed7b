/*
 * A full-screen sheet for naming and placing a live region. When display is set, onViewCreated
 * asks the active capture service's region overlay to draw the box, with RegionChangeListener
 * attached. The regionX0 to regionY1 fields hold the box that the overlay, the save click listener
 * and onDismiss all share. Callers set region, editIndex, display and the listeners before the
 * view is created. On API 30 and above, unless CaptureSettings.forceLegacy is set,
 * ModernCaptureBackend supplies the service. Otherwise LegacyCaptureBackend does.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.lorvirix.R

class CustomRegionDialogFragment : SheetDialogFragment() {

    var region: LiveRegion? = null
    /**
     * -1 means a new region. Only a value of 0 or more changes the title and pre-fills the name
     * field.
     */
    var editIndex: Int = -1
    var display: Display? = null
    var onSaveListener: ((LiveRegion) -> Unit)? = null
    var onCancelListener: ((LiveRegion) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null
    /**
     * When true, onDismiss passes the current box to onSaveCallback and skips onDismissListener.
     */
    @JvmField
    var saveOnDismiss = false

    fun setSaveOnDismiss(value: Boolean) {
        saveOnDismiss = value
    }

    var onSaveCallback: ((LiveRegion) -> Unit)? = null

    /**
     * The default box runs from 0.25 to 0.75 on both axes. onViewCreated overwrites it with the
     * bounds of any supplied region before the overlay is shown.
     */
    @JvmField var regionX0 = 0.25f; @JvmField var regionX1 = 0.75f; @JvmField var regionY0 = 0.25f; @JvmField var regionY1 = 0.75f

    /** The preview box's bounds as the save listeners read them. */
    fun getRegionX0(): Float = regionX0
    fun getRegionX1(): Float = regionX1
    fun getRegionY0(): Float = regionY0
    fun getRegionY1(): Float = regionY1

    /**
     * The theme follows the context's dark mode, so light and dark variants of the full-screen
     * dialog style are picked at creation.
     */
    override fun getTheme(): Int {
        val isDark = requireContext().isDarkTheme
        return if (isDark) R.style.Theme_LorviRix_FullScreenDialog
        else R.style.Theme_LorviRix_White_FullScreenDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.context.theme.applyAppTheme(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.sheet_add_custom_region, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsHandler(2))

        val tvTitle      = view.findViewById<TextView>(R.id.tvCustomRegionTitle)
        val etRegionName = view.findViewById<EditText>(R.id.etRegionName)
        val btnSave       = view.findViewById<Button>(R.id.btnSaveCustomRegion)
        val btnClose      = view.findViewById<View>(R.id.btnCloseCustomRegion)
        val btnTranslateOnce = view.findViewById<View>(R.id.btnTranslateOnce)

        // Pre-fill when editing
        region?.let {

            // Set initial region preview rect
            regionX0 = it.x0; regionX1 = it.x1; regionY0 = it.y0; regionY1 = it.y1



            // Bounds are copied from any non-null region. The edit title and the existing label
            // are only used when editing.
            if (editIndex >= 0) {
                tvTitle.text = getString(R.string.custom_region_edit_title, it.displayLabel(requireContext()))
                etRegionName.setText(it.label)
            }
        }

        // Set region on the preview
      display?.let {
            (if (!CaptureSettings.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernCaptureBackend else LegacyCaptureBackend).activeService()?.let { service ->
                service.regionOverlay.show(it, LiveRegion(label = "", x0 = regionX0, x1 = regionX1, y0 = regionY0, y1 = regionY1), RegionChangeListener(1, this))
            }
        }

        // The overlay drawn above only appears if display is non-null and the chosen backend has
        // an active service. Otherwise the sheet works without a preview.
        btnSave.setOnClickListener(SaveRegionClickListener(1, etRegionName, this))

        btnTranslateOnce.setOnClickListener(RegionSheetClickListener(this, 0))

        // dismiss() runs onDismiss, so closing still removes the overlay and fires the dismiss or
        // save callback.
        btnClose.setOnClickListener { dismiss() }


    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // The layout is stretched to the full window here because the dialog's window is only
            // ready once it has started.
            it.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setWindowAnimations(R.style.AnimSlideBottom)
            it.setSystemBarAppearance(requireContext())
        }
    }

    /**
     * Leaving the screen removes the overlay and closes the sheet. dismissAllowingStateLoss lets
     * the close go ahead after state may already be saved. onDismiss then removes the overlay
     * again and runs the callbacks.
     */
    override fun onStop() {
        (if (!CaptureSettings.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernCaptureBackend else LegacyCaptureBackend).activeService()?.let {
            it.regionOverlay.removeOverlay()
        }
        super.onStop()
        dismissAllowingStateLoss()
    }

    override fun onDismiss(di: DialogInterface) {
        (if (!CaptureSettings.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernCaptureBackend else LegacyCaptureBackend).activeService()?.let {
            it.regionOverlay.removeOverlay()
        }
        // The saved region always has an empty label. Only the four bounds are delivered.
        if (saveOnDismiss) {
            onSaveCallback?.invoke(LiveRegion(
                        label = "", x0 = regionX0, x1 = regionX1, y0 = regionY0, y1 = regionY1))
        } else {
            onDismissListener?.invoke()
        }
        super.onDismiss(di)
    }
}
