/*
 * Shows a full-screen sheet for choosing which saved capture region is previewed on which display,
 * and for reordering or editing the region list. onViewCreated loads the regions and the usable
 * display ids, picks a starting display and region, builds the display selector and list, and
 * registers a display listener. applyDisplayPreference draws the selected region on the chosen
 * display through the overlay of a backend picked by API level and BackendFlags.forceLegacy. That
 * backend choice is repeated inline wherever the overlay is needed. It runs on start, on resume,
 * after leaving edit mode, after a display change and when the capture flag changes. onDismiss and
 * onDestroyView hide that overlay, and regions are written back only when edit mode ends.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirix.CaptureService
import com.lorvirix.R
import unnamed.Platform as RegionBackend

/** Sheet for picking the capture region shown on a display. */
class RegionPickerSheet : SheetDialogFragment() {
    /**
     * Assigned in onViewCreated, so reading it or the other lateinit views earlier throws.
     */
    lateinit var prefs: AppSettings
    lateinit var recyclerView: RecyclerView
    lateinit var btnEdit: Button
    lateinit var tvTitle: TextView
    lateinit var displaySegmentedControl: FrameLayout
    lateinit var adapter: OptionListAdapter
    // Java code reads the helper as the field touchHelper.
    @JvmField
    var touchHelper: TouchHelper? = null
    /**
     * Same storage as touchHelper under a second name, so Kotlin and Java callers see one helper.
     */
    var itemTouchHelper: TouchHelper?
        get() = touchHelper
        set(value) { touchHelper = value }

    /**
     * Working list of regions, saved back to prefs only by exitEditMode.
     */
    @JvmField
    var regions: ArrayList<LiveRegion> = arrayListOf()
    @JvmField
    var editing = false
    @JvmField
    var displayIds: List<Int> = emptyList()
    /**
     * Display whose region is previewed; onViewCreated replaces this default with one from
     * displayIds.
     */
    @JvmField
    var displayId: Int = Display.DEFAULT_DISPLAY
    /**
     * Id of the region to preview; stays empty when no saved id and no regions exist.
     */
    @JvmField
    var selectedRegion: String = ""
    /**
     * Stays -1 when there is no current display.
     */
    @JvmField
    var rotation = -1
    /**
     * Registered in onViewCreated and unregistered in onDestroyView.
     */
    var displayListener: DisplayEventRouter? = null

    /**
     * Invoked just before the sheet dismisses itself.
     */
    var onAddRegion: (() -> Unit)? = null
    @JvmField var selectionListener: (() -> Unit)? = null
    var regionHelper: RegionMenuHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_region_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pad the sheet clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding follows the bars; the other sides keep their current
            // padding, and the insets are returned unconsumed.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
            insets
        }
        prefs = AppSettings(requireContext())
        // Copied into a mutable list so reordering does not touch prefs until exitEditMode saves
        // it.
        regions = ArrayList(prefs.loadRegions())

        val dm = getDisplayManager()
        val backend: RegionBackend =
            if (!BackendFlags.forceLegacy && Build.VERSION.SDK_INT >= 30) Api30RegionBackend else LegacyRegionBackend
        // Ids the DisplayManager cannot resolve are dropped, and an empty result becomes the
        // default display. For example, [0, 7] with display 7 gone gives [0]. The list is
        // therefore never empty, which first() below relies on.
        displayIds = backend.displayIds(requireContext(), prefs.displaySelection())
            .filter { dm?.getDisplay(it) != null }
            .ifEmpty { listOf(Display.DEFAULT_DISPLAY) }
        // Prefer a display other than the one the app itself is shown on.
        displayId = displayIds.firstOrNull { it != mainAppDisplayId() } ?: displayIds.first()
        // Uses the id saved for this display, else the first region's id.
        selectedRegion = prefs.regionIdFor(displayId).ifEmpty { regions.firstOrNull()?.id ?: "" }

        recyclerView = view.findViewById(R.id.regionRecyclerView)
        btnEdit = view.findViewById(R.id.btnEditRegion)
        tvTitle = view.findViewById(R.id.tvRegionPickerTitle)
        displaySegmentedControl = view.findViewById(R.id.displaySegmentedControl)
        // Needs the selector and title views bound above; its selection callback touches adapter
        // only when a segment is tapped, after adapter is set.
        rebuildDisplayControl()

        view.findViewById<Button>(R.id.btnAddRegion).setOnClickListener {
            onAddRegion?.invoke()
            dismiss()
        }
        // Toggles edit mode, which swaps the button and title text, attaches the touch helper for
        // dragging and redraws the list.
        btnEdit.setOnClickListener {
            if (editing) {
                exitEditMode()
            } else {
                editing = true
                btnEdit.text = getString(R.string.label_done)
                tvTitle.text = getString(R.string.action_edit_hint)
                updateTitleVisibility()
                itemTouchHelper?.attachTo(recyclerView)
                adapter.notifyDataSetChanged()
            }
        }

        // The adapter and the decoration receive the fragment itself.
        adapter = OptionListAdapter(1, this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerDecoration(this, GradientDrawable().apply {
                // A one-dp divider truncated to whole pixels: density 2.75 gives 2 px.
                setSize(0, (1f * resources.displayMetrics.density).toInt())
                setColor(resolveThemeColor(requireContext(), R.attr.ptDivider))
            })
        )

        // Created detached; only the edit toggle attaches it to the list.
        itemTouchHelper = TouchHelper(ItemMoveCallback(1, this))
        adapter.notifyDataSetChanged()

        // First preview, once regions, display and list are ready.
        applyDisplayPreference()

        // Baseline rotation for later display-change checks.
        rotation = currentDisplay?.rotation ?: -1
        // The display listener and the capture-flag observer are set up only when a DisplayManager
        // is available. The observer is tied to the view lifecycle and re-runs the preview on
        // every flag change.
        getDisplayManager()?.let { manager ->
            val listener = DisplayEventRouter(5, this)
            displayListener = listener
            manager.registerDisplayListener(listener, null)
            CaptureService.instance?.liveFlag?.observe(viewLifecycleOwner) { applyDisplayPreference() }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Fills the whole window and slides in from the bottom.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.AnimSlideBottom)
            setSystemBarAppearance(this, requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the preview every time the sheet resumes.
        applyDisplayPreference()
    }

    override fun getThemeResId(): Int =
        if (isDarkTheme(requireContext()))
            R.style.Theme_LorviRix_FullScreenDialog
        else
            R.style.Theme_LorviRix_White_FullScreenDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.context.theme.applyCurrentStyle(requireContext())
        return dialog
    }

    /**
     * Hides the preview overlay before the dialog closes.
     */
    override fun onDismiss(di: DialogInterface) {
        (if (!BackendFlags.forceLegacy && Build.VERSION.SDK_INT >= 30) Api30RegionBackend else LegacyRegionBackend)
            .overlay()?.hide()
        super.onDismiss(di)
    }

    // Previews the selected region on the current display unless the capture
    // flag is set or the overlay already has an editor open.
    fun applyDisplayPreference() {
        // A missing service or null flag counts as not live.
        val live = CaptureService.instance?.liveFlag?.value == true
        if (!live) {
            val overlay = (if (!BackendFlags.forceLegacy && Build.VERSION.SDK_INT >= 30) Api30RegionBackend else LegacyRegionBackend)
                .overlay()
            // An overlay that already has a region view open is left alone.
            if (overlay != null && overlay.regionView != null) return
            val display = currentDisplay ?: return
            // A selected id missing from the list falls back to the first region; with no regions
            // nothing is shown.
            val region = regions.firstOrNull { it.id == selectedRegion } ?: regions.firstOrNull() ?: return
            (if (!BackendFlags.forceLegacy && Build.VERSION.SDK_INT >= 30) Api30RegionBackend else LegacyRegionBackend)
                .overlay()?.show(display, region)
        }
    }

    override fun onDestroyView() {
        (if (!BackendFlags.forceLegacy && Build.VERSION.SDK_INT >= 30) Api30RegionBackend else LegacyRegionBackend)
            .overlay()?.hide()
        displayListener?.let {
            (requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).unregisterDisplayListener(it)
        }
        displayListener = null
        super.onDestroyView()
        // When the sheet is shown as a dialog, it is dismissed along with its view.
        if (showsDialog) dismiss()
    }

    fun exitEditMode() {
        // Saves the edited order and contents before leaving edit mode.
        prefs.saveRegions(regions)
        editing = false
        btnEdit.text = getString(R.string.label_edit)
        tvTitle.text = getString(R.string.label_select_region)
        updateTitleVisibility()
        // Passing null detaches the helper, so dragging stops.
        itemTouchHelper?.attachTo(null)
        adapter.notifyDataSetChanged()
        // The region list may have changed, so the preview is redrawn.
        applyDisplayPreference()
    }

    fun rebuildDisplayControl() {
        // With one display no selector is built, and any earlier segments are removed.
        if (displayIds.size <= 1) {
            displaySegmentedControl.removeAllViews()
            this.updateTitleVisibility()
            return
        }
        val options = displayIds.map { id ->
            val name = getDisplayManager()?.getDisplay(id)?.name?.trim().orEmpty()
            // A name shared with another display counts as duplicate. Displays 0 and 2 both named
            // "Screen" become "Display 0" and "Display 2", and a blank name also gets the numbered
            // label.
            val duplicateName = name.isNotEmpty() &&
                displayIds.any { other ->
                    other != id && getDisplayManager()?.getDisplay(other)?.name?.trim() == name
                }
            val label = if (name.isEmpty() || duplicateName) "Display $id" else name
            label to id
        }
        // Builds one segment per display with displayId marked as selected.
        SegmentedControl.build(displaySegmentedControl, options, displayId, false) { selectedId ->
            displayId = selectedId
            val savedRegion = prefs.regionIdFor(selectedId)
            // With no saved id and no regions, return@build leaves the lambda after displayId has
            // changed but before any refresh.
            selectedRegion = savedRegion.ifEmpty { regions.firstOrNull()?.id ?: return@build }
            adapter.notifyDataSetChanged()
            // Rebuilt so the control marks the newly chosen display.
            rebuildDisplayControl()
            applyDisplayPreference()
        }
        this.updateTitleVisibility()
    }

    fun updateTitleVisibility() {
        // The display selector takes the title's place when several displays
        // are available and the sheet is not in edit mode.
        val showMultiDisplay = displayIds.size > 1
        val showEditHint = editing
        // Two displays outside edit mode show the selector; editing or a single display shows the
        // title.
        if (showMultiDisplay && !showEditHint) {
            tvTitle.visibility = View.GONE
            displaySegmentedControl.visibility = View.VISIBLE
        } else {
            tvTitle.visibility = View.VISIBLE
            displaySegmentedControl.visibility = View.GONE
        }
    }

    /**
     * Null when the fragment has no context.
     */
    fun getDisplayManager(): DisplayManager? =
        context?.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager

    /**
     * Null when the fragment is detached or the chosen display is no longer known.
     */
    val currentDisplay: Display?
        get() = getDisplayManager()?.getDisplay(displayId)
}
