/*
 * Routes one-argument callbacks from MainActivity's views, popups and services by an integer kind
 * fixed at construction, and casts the payload to the type that kind expects. The region kinds set
 * the active region or push a region to the capture service, then post a MainActivityAction. The
 * two popup kinds build a vertical list of rows above an anchor view and store the rows, row
 * height, last index, popupY and tap and hover callbacks on the activity. The region popup also
 * stores popupOrder and regionEntries, which kind 6 reads for hover previews, so showRegionPopup
 * must run before any kind 6 call.
 */
package app.ocr

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.dictionary2.TranslationResult
import app.overlay.DimOverlay
import app.shape.CipherSuiteRegistry
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf
import com.lorvirix.MainActivity
import com.lorvirix.LorviRixAccessibilityService
import com.lorvirix.R
import com.lorvirix.ui.TranslationResultFragment
import kotlin.math.max

/** Callbacks that [MainActivity] hands to its views, popups and services;
 *  [kind] selects which one runs. */
class MainActivityCallback(
    private val activity: MainActivity,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * A payload of the wrong type for the kind fails with a ClassCastException at the cast. Any
     * kind outside 0 to 10 is treated as an overlay visibility change with a Boolean payload.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onSelectionChanged(p1 as RegionEntry)
            1 -> onSpanningSelectionChanged(p1 as RegionEntry)
            2 -> onCustomRegionChanged(p1 as RegionEntry)
            3 -> onThemeSelected((p1 as Number).toInt())
            4 -> showThemePopup(p1 as View)
            5 -> showRegionPopup(p1 as View)
            6 -> onPopupSelectionIndex((p1 as Number).toInt())
            7 -> onRegionPicked(p1 as RegionEntry)
            8 -> {
                val result = p1 as TranslationResult
                // runOnUiThread runs the block at once when called on the UI thread and posts it
                // otherwise, so these activity fields are only written on the UI thread.
                activity.runOnUiThread { activity.result = result }
            }
            9 -> {
                val msg = p1 as String
                activity.runOnUiThread { activity.captureService?.statusText = msg }
            }
            10 -> {
                val msg = p1 as String
                activity.runOnUiThread { activity.captureService?.sourceLabel = msg }
            }
            else -> onOverlayVisibilityChanged(p1 as Boolean)
        }
    }

    /** An edited region becomes the active one and the regions are saved. */
    private fun onSelectionChanged(edited: RegionEntry) {
        // The active id is set before saveRegions runs, so the save happens after the new
        // selection is in place.
        activity.regionHolder.updateById(edited.id)
        activity.saveRegions()
    }

    /** A newly added region becomes the active one; the regions are saved and
     *  the spanning layout is refreshed. */
    private fun onSpanningSelectionChanged(newEntry: RegionEntry) {
        activity.regionHolder.updateById(newEntry.id)
        activity.saveRegions()
        activity.refreshSpanningLayout()
        // The action is posted only after the spanning layout has been refreshed, so it runs
        // against the updated layout.
        activity.postAction(MainActivityAction(activity, 5))
    }

    /** Pushes [region] to the capture service. */
    private fun onCustomRegionChanged(region: RegionEntry) {
        // When no capture service exists the region is not pushed, but the follow-up action below
        // is still posted.
        activity.captureService?.let {
            it.region = region
            it.refresh()
        }
        activity.postAction(MainActivityAction(activity, 7))
    }

    /** Switches to the translate screen and pushes [region] to the capture service. */
    private fun onRegionPicked(region: RegionEntry) {
        // Navigation happens before the region is pushed, so the translate screen is already
        // current when the service refreshes.
        activity.navigateTo(NavTarget.TRANSLATE)
        activity.captureService?.let {
            it.region = region
            it.refresh()
        }
        activity.postAction(MainActivityAction(activity, 18))
    }

    /** Applies the chosen theme: recolors the root views and recreates the results fragment. */
    private fun onThemeSelected(index: Int) {
        activity.regionHolder.selectTheme(index)
        activity.applyTheme()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val child = root?.getChildAt(0)
        // The colors are set directly on the content root's first child and the bottom bar because
        // those existing views keep their old backgrounds after applyTheme.
        child?.setBackgroundColor(cf.S(activity, R.attr.colorBgDark))
        activity.findViewById<View>(R.id.bottomBar)?.setBackgroundColor(cf.S(activity, R.attr.colorBgSurface))
        activity.hideMenus()
        // Navigating to the current screen again redraws it in the new theme without changing
        // screens.
        activity.navigateTo(activity.currentScreen)
        // The fragment is replaced, so its result callback has to be set on the new instance.
        val newFragment = TranslationResultFragment()
        newFragment.resultCallback = MainActivityAction(activity, 0)
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.resultsContainer, newFragment)
            .commit()
        activity.refreshUi()
    }

    // --- Popup callbacks ---

    /** Lists the themes above [anchor], the current one last. */
    private fun showThemePopup(anchor: View) {
        activity.resetPopupState()
        val current = activity.regionHolder.currentTheme()
        // Example: with themes A, B and C and B current, options is [A, C, B], so the current
        // theme is the last row, the one nearest the anchor.
        val options = ThemeOption.entries.filter { it != current } + current

        val d = activity.resources.displayMetrics.density
        // Row height is 48 dp in pixels; at density 2.0 that is 96 px, and the popup's height and
        // position below are derived from it.
        activity.itemHeight = 48f * d

        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(cf.S(activity, R.attr.colorBgSurface))
            elevation = 8f * d
        }
        val rows = mutableListOf<LinearLayout>()
        for (option in options) {
            val row = activity.createRegionRow(option.label, option == current, false)
            content.addView(row)
            rows.add(row)
        }
        activity.rowViews = rows
        activity.lastIndex = options.lastIndex
        // A null selectionCallback means rows in this popup get no hover preview, unlike the
        // region popup.
        activity.selectionCallback = null
        activity.onItemTapped = ThemeOptionAction(options, 0, activity)

        val loc = intArrayOf(0, 0)
        anchor.getLocationOnScreen(loc)
        // Example: 3 themes at 96 px give 288 px; an anchor at y 1000 puts the popup at 712, and
        // an anchor at y 200 is clamped to 0 so the popup never starts above the screen.
        val h = (ThemeOption.entries.size * activity.itemHeight).toInt()
        activity.popupY = max(0, loc[1] - h)

        val screenW = activity.resources.displayMetrics.widthPixels
        val hMargin = (12f * d).toInt()
        // Example: a 1080 px screen at density 2.0 has a 24 px margin on each side, so the popup
        // is 1032 px wide.
        val width = screenW - 2 * hMargin
        activity.popupWindow = PopupWindow(content, width, WindowManager.LayoutParams.WRAP_CONTENT, false).apply {
            // The window neither takes touches nor closes on outside touches, so it stays shown
            // until code dismisses it.
            isTouchable = false
            isOutsideTouchable = false
            showAtLocation(anchor, Gravity.NO_GRAVITY, hMargin, activity.popupY)
        }
    }

    /** Hover preview of a popup row: draws the hovered region's border on the
     *  accessibility overlay without persisting or selecting it. The
     *  "add custom region" row is skipped. */
    private fun onPopupSelectionIndex(idx: Int) {
        // popupOrder maps a row index to a region index, with -1 for the add-custom-region row; an
        // idx outside the list throws.
        val regionIndex = activity.popupOrder[idx]
        if (regionIndex >= 0) {
            // Without a running accessibility service, or without a regionBorder, nothing is
            // drawn.
            val service = LorviRixAccessibilityService.instance
            if (service != null) {
                val region = activity.regionEntries[regionIndex]
                service.regionBorder?.apply {
                    topFrac = region.top
                    bottomFrac = region.bottom
                    leftFrac = region.left
                    rightFrac = region.right
                    // invalidate forces a redraw so the new fractions show at once.
                    invalidate()
                }
            }
        }
    }

    /** Lists the regions above [anchor], the active one last, and shows the
     *  active region on its display. */
    private fun showRegionPopup(anchor: View) {
        val regions = activity.regionHolder.entries()
        // With no regions the method returns before any popup state on the activity is changed.
        if (regions.isEmpty()) return

        val displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // getDisplay returns null for an unknown display id; that case skips the on-display
        // preview at the end.
        val activeDisplay = displayManager.getDisplay(activity.regionHolder.activeDisplayId())
        val activeKey = activity.regionHolder.activeRegionId()
        // If no region has the active id, indexOfFirst gives -1, and coerceAtLeast(0) makes the
        // first region act as the active one.
        val activeIndex = regions.indexOfFirst { it.id == activeKey }.coerceAtLeast(0)

        // Reorder so the current selection is at the bottom (just above the anchor).
        val indices = mutableListOf<Int>().apply {
            // Example: three regions with active index 1 give [-1, 0, 2, 1], so the add row is at
            // the top and the active region is last.
            add(-1); addAll(regions.indices.filter { it != activeIndex }); add(activeIndex)
        }
        activity.popupOrder = indices
        activity.lastIndex = indices.lastIndex
        activity.regionEntries = regions

        val dm = activity.resources.displayMetrics
        val d = dm.density
        activity.itemHeight = 48f * d

        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(cf.S(activity, R.attr.colorBgSurface))
            elevation = 8f * d
        }
        val rows = mutableListOf<LinearLayout>()
        for ((dataIdx, globalIdx) in indices.withIndex()) {
            // As in the theme popup, the second argument marks the last row, which here is always
            // the active region.
            val isLast = dataIdx == indices.lastIndex
            val isIdle = globalIdx == -1
            val label = if (isIdle) activity.getString(R.string.label_add_custom_region) else regions[globalIdx].defaultLabel
            val row = activity.createRegionRow(label, isLast, isIdle)
            content.addView(row)
            rows.add(row)
        }
        activity.rowViews = rows

        // Kind 6 gives hovering a row a border preview of that region.
        activity.selectionCallback = MainActivityCallback(activity, 6) // onPopupSelectionIndex
        activity.onItemTapped = MainActivityAction(activity, 16)

        val loc = IntArray(2)
        anchor.getLocationOnScreen(loc)
        // The add row counts toward the height; for example, 4 rows at density 3.0 are 4 × 144 =
        // 576 px above the anchor's top.
        val h = (indices.size * activity.itemHeight).toInt()
        activity.popupY = max(0, loc[1] - h)

        val screenW = activity.resources.displayMetrics.widthPixels
        val hMargin = (12f * d).toInt()
        val width = screenW - 2 * hMargin
        activity.popupWindow = PopupWindow(content, width, WindowManager.LayoutParams.WRAP_CONTENT, false).apply {
            isTouchable = false
            isOutsideTouchable = false
            showAtLocation(anchor, Gravity.NO_GRAVITY, hMargin, activity.popupY)
        }

        if (activeDisplay != null) {
            val svc = LorviRixAccessibilityService.instance
            // The active region is shown on its own display together with the popup.
            if (svc != null) svc.showRegionOn(activeDisplay, regions[activeIndex])
        }
    }

    /** Resets menus, popups and the dim overlay when the overlay is shown or
     *  hidden, then updates the status line of the results fragment. */
    private fun onOverlayVisibilityChanged(isVisible: Boolean) {
        activity.hideMenus()
        activity.dismissPopups()
        // Any earlier panel is dismissed and cleared first, so at most one panel is kept across
        // visibility changes.
        activity.overlayPanel?.dismiss()
        activity.overlayPanel = null
        // A DimOverlay is created only when the overlay is hidden and isSingleDisplay reports
        // false.
        if (!isVisible && !CipherSuiteRegistry.isSingleDisplay(activity)) {
            activity.overlayPanel = DimOverlay(activity.findViewById<View>(R.id.dimOverlay))
        }
        if (isVisible) {
            activity.findResultFragment()?.setStatus(activity.currentStatus())
        } else {
            val fragment = activity.findResultFragment()
            // The view check comes before resultsContent is read; while results are visible, the
            // existing status is left unchanged.
            if (fragment != null && fragment.view != null &&
                fragment.resultsContent.visibility == View.VISIBLE) return
            // This also runs when no fragment is found, in which case the safe call does nothing.
            fragment?.setStatus(activity.getString(R.string.status_idle))
        }
    }
}
