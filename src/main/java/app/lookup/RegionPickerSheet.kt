/*
 * A full-screen dialog that lists saved regions from PreferenceReader in a RecyclerView through
 * RegionAdapter. It toggles an edit mode that attaches an ItemTouchHelper and saves the list when
 * editing ends. While a capture runs and display is set, the selected region is mirrored as a
 * selection box by the accessibility service, and that box is hidden on stop and on dismiss.
 * regions, selectedName, editing and prefs are public state shared with the adapter and drag
 * callbacks. The sheet dismisses itself once capturing turns false.
 */
package app.lookup

import android.content.DialogInterface
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ocr.PreferenceReader
import app.ocr.RegionEntry
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf
import com.lorvirix.CaptureService
import com.lorvirix.LorviRixAccessibilityService
import com.lorvirix.R

class RegionPickerSheet : DialogFragment() {
    var refreshListener: (() -> Unit)? = null
    var restartListener: ((String) -> Unit)? = null
    var display: Display? = null
    lateinit var prefs: PreferenceReader
    var regions: MutableList<RegionEntry> = mutableListOf()
    var selectedName = ""
    var editing = false

    private lateinit var recyclerView: RecyclerView
    private lateinit var btnEdit: Button
    private lateinit var tvTitle: TextView
    private lateinit var adapter: RegionAdapter
    private var selectionHelper: ItemTouchHelper? = null

    override fun getTheme(): Int = cf.t(requireContext())

    override fun onResume() {
        super.onResume()
        // onStop hides the selection box, so it is shown again whenever the sheet resumes.
        highlightSelectedRegion()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            )
            setWindowAnimations(R.style.AnimSlideBottom)
        }
    }

    override fun onStop() {
        // Hiding in both onStop and onDismiss keeps the box from outliving the sheet whether it is
        // backgrounded or closed.
        LorviRixAccessibilityService.instance?.hideSelectionOverlay()
        super.onStop()
    }

    override fun onDismiss(dialog: DialogInterface) {
        LorviRixAccessibilityService.instance?.hideSelectionOverlay()
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.sheet_region_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prefs = PreferenceReader(requireContext())
        regions = prefs.loadRegions().toMutableList()
        // An empty saved name falls back to the first region's id, or stays empty when no regions
        // exist.
        selectedName = prefs.selectedName.ifEmpty {
            regions.firstOrNull()?.id ?: ""
        }

        recyclerView = view.findViewById(R.id.regionRecyclerView)
        btnEdit = view.findViewById(R.id.btnEditRegion)
        tvTitle = view.findViewById(R.id.tvRegionPickerTitle)
        val noPreviewNotice = view.findViewById<View>(R.id.noPreviewNotice)
        if (LorviRixAccessibilityService.isRunning) {
            noPreviewNotice.visibility = View.GONE
        } else {
            noPreviewNotice.visibility = View.VISIBLE
            noPreviewNotice.setOnClickListener {
                LorviRixAccessibilityService.openAccessibilitySettings(requireContext())
            }
        }
        view.findViewById<View>(R.id.btnAddRegion).setOnClickListener {
            // restartListener is read at click time, so a listener assigned after the view is
            // built is still handed on.
            AddRegionSheet.newInstance()
                .also { it.restartListener = restartListener }
                .show(parentFragmentManager, "AddRegionSheet")
        }

        // adapter and selectionHelper are assigned further down; clicks only arrive after
        // onViewCreated returns, so they are set by then.
        btnEdit.setOnClickListener {
            if (editing) {
                // Done — exit edit mode
                cancelEditing()
            } else {
                // Enter edit mode
                editing = true
                btnEdit.text = getString(R.string.label_done)
                tvTitle.text = getString(R.string.label_edit_regions)
                selectionHelper?.attachToRecyclerView(recyclerView)
                // A full rebind follows every change of the editing flag.
                adapter.notifyDataSetChanged()
            }
        }

        adapter = RegionAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // Created here, but only attached to the RecyclerView in edit mode
        val dragCallback = RegionAdapterCallbacks(fragment = this)
        selectionHelper = ItemTouchHelper(dragCallback)

        adapter.notifyDataSetChanged()

        // Show selection overlay on the live preview
        highlightSelectedRegion()

        // Dismiss if capture stops while the picker is open
        CaptureService.INSTANCE?.isCapturing?.observe(viewLifecycleOwner) { capturing ->
            if (!capturing) dismiss()
        }
    }

    fun cancelEditing() {
        // Regions are saved only here, so reorders made during edit mode persist when editing
        // ends.
        prefs.saveRegions(regions)
        editing = false
        btnEdit.text = getString(R.string.label_edit)
        tvTitle.text = getString(R.string.label_select_region)
        // Passing null detaches the helper, so dragging is off outside edit mode.
        selectionHelper?.attachToRecyclerView(null)
        adapter.notifyDataSetChanged()
        // Reapplied after saving so the box matches the list as it now stands.
        highlightSelectedRegion()
    }

    /** Shows selection box overlay around the currently selected region. */
    fun highlightSelectedRegion() {
        // Only touch the overlay while a capture is running
        if (!isCaptureRunning()) return

        // The caller must assign display before any box can be drawn; without one this returns
        // silently.
        val targetDisplay = display ?: return
        // A stale selectedName falls back to the first region; an empty list draws nothing.
        val region = regions.find { it.id == selectedName } ?: regions.firstOrNull() ?: return
        LorviRixAccessibilityService.instance?.showSelectionBox(targetDisplay, region)
    }

    companion object {
        private const val NO_FLAGS = 0
        /**
         * True only for a value of exactly true; a missing service or a null value counts as not
         * capturing.
         */
        fun isCaptureRunning(): Boolean = CaptureService.INSTANCE?.isCapturing?.value == true
    }
}
