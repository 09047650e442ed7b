/*
 * Dispatches view clicks by an integer kind, casting target and data to the types that branch
 * expects. Kind 0 applies a drawn overlay region to the capture service. Kind 1 saves or updates a
 * named custom region. Kind 2 verifies a chosen Anki deck. Kind 3 opens a store page, kind 4
 * removes an overlay and runs a button action, and any other kind shows the keyboard.
 */
package app.ocr

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorvirix.CaptureService
import com.lorvirix.LorviRixAccessibilityService
import com.lorvirix.R
import app.ocr.RegionEntry
import kotlinx.coroutines.launch

/**
 * The kind value must match the runtime types of target and data; a mismatch throws
 * ClassCastException in onClick.
 */
internal class ClickHandler(
    private val target: Any?,
    private val kind: Int,
    private val data: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as LorviRixAccessibilityService).run {
                val display = data as android.view.Display
                // With no drawing, the branch returns before anything is reset or stored.
                val d = drawing ?: return@run
                val region = RegionEntry(
                    "Drawn Region",
                    d.topFraction,
                    d.bottomFraction,
                    d.leftFraction,
                    d.rightFraction,
                )
                // Clear the overlay, then hand the drawn region to the running capture service.
                resetOverlay()
                // If no service instance exists, the region is not stored anywhere but is still
                // shown below.
                CaptureService.instance?.apply {
                    this.region = region
                    applyRegion()
                }
                val s = CaptureService.instance
                // A running service is restarted to use the new region; otherwise the region is
                // drawn on the display passed as data.
                if (s != null && s.isRunning) {
                    CaptureService.instance?.restart()
                } else {
                    showRegion(display.displayId, region)
                }
            }

            1 -> (target as android.widget.EditText).run {
                val sheet = data as app.lookup.CustomRegionSheet
                    // A blank or whitespace-only name becomes "Custom Region".
                    val name = text.toString().trim().ifEmpty { "Custom Region" }
                val j = com.lorvirix.ui.OverlayPrefs(sheet.requireContext())
                val list = j.regions.toMutableList()

                val existingRegion = sheet.region
                val mIdx = sheet.regionIndex

                // Replace the edited row when it is still valid; otherwise append a new region.
                val mId = existingRegion?.id
                // An in-place update needs an existing region with an id and an index inside the
                // saved list. For example, index 3 in a 3-item list falls through to append.
                if (existingRegion != null && mIdx >= 0 && mIdx < list.size && mId != null) {
                    // The update keeps the original id, while the appended entry below is built
                    // without one.
                    val updated = app.ocr.RegionEntry(name, sheet.fracTop, sheet.fracBottom, sheet.fracLeft, sheet.fracRight, mId)
                    list[mIdx] = updated
                    j.regions = list
                    sheet.onRegionChanged?.invoke(updated)
                } else {
                    val newEntry = app.ocr.RegionEntry(name, sheet.fracTop, sheet.fracBottom, sheet.fracLeft, sheet.fracRight)
                    list.add(newEntry)
                    j.regions = list
                    sheet.onRegionSelected?.invoke(newEntry)
                }
                // After the list is saved, the accessibility service instance refreshes, if there
                // is one, and the sheet closes.
                LorviRixAccessibilityService.K?.refresh()
                sheet.dismiss()
            }

            2 -> (target as com.lorvirix.ui.AnkiDeckSelector).run {
                val spinner = data as android.widget.Spinner
                val entries = deckEntries
                // If the spinner position has no matching entry, the deck id comes from the saved
                // ankiDeckId.
                val deckId = entries.getOrNull(spinner.selectedItemPosition)?.key
                    ?: com.lorvirix.ui.OverlayPrefs(requireContext()).ankiDeckId
                // A negative deck id means no deck is chosen.
                if (deckId < 0) {
                    android.widget.Toast.makeText(requireContext(), getString(R.string.anki_no_deck_selected), android.widget.Toast.LENGTH_SHORT).show()
                } else {
                    // The button stays disabled until enableAndVerify finishes and is re-enabled
                    // whatever the result. The coroutine belongs to the fragment's view lifecycle.
                    v.isEnabled = false
                    viewLifecycleOwner.lifecycleScope.launch {
                        val ok = com.lorvirix.ui.AnkiExportHelper.enableAndVerify(requireContext(), deckId)
                        v.isEnabled = true
                        if (!ok) {
                            android.widget.Toast.makeText(requireContext(), requireContext().getString(com.lorvirix.R.string.anki_toast_description_modified), android.widget.Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }

            // The dialog closes first, and then the store URL from resources opens with
            // ACTION_VIEW.
            3 -> (target as android.app.Dialog).run {
                val ctx = data as android.content.Context
                dismiss()
                ctx.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(ctx.getString(R.string.anki_play_store_url))))
            }

            4 -> (target as com.lorvirix.ui.OverlayController).run {
                val btn = data as app.lookup.ButtonConfig
                // The view is removed only if it is a FrameLayout, and removal errors are ignored.
                // overlayView is cleared before the button action runs.
                try { (overlayView as? android.widget.FrameLayout)?.let { windowManager.removeView(it) } } catch (_: Exception) {}
                overlayView = null
                btn.onClick()
            }

            else -> (target as android.widget.EditText).run {
                val fragment = data as app.lookup.CaptureFragment
                // Focuses the field and implicitly asks the input method to show the keyboard.
                requestFocus()
                val imm = fragment.requireContext().getSystemService(
                    android.content.Context.INPUT_METHOD_SERVICE
                ) as android.view.inputmethod.InputMethodManager
                imm.showSoftInput(this, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
