package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

/** A row of toggle buttons, one per option, of which exactly one is checked. */
object SegmentedControl {

    /**
     * Replaces the content of [container] with one button per (label, id) option, [selected]
     * checked. A click on another button hands its id to [onSelect]; [notifyInitial] also hands
     * over [selected] once the row is built.
     */
    fun build(
        container: FrameLayout,
        options: List<Pair<String, Int>>,
        selected: Int,
        notifyInitial: Boolean,
        onSelect: (Int) -> Unit,
    ) {
        container.removeAllViews()
        val context = container.context
        val group = MaterialButtonToggleGroup(context).apply {
            isSingleSelection = true
            isSelectionRequired = true
        }
        var current = selected
        for ((label, id) in options) {
            val button = MaterialButton(context, null, com.google.android.material.R.attr.materialButtonOutlinedStyle).apply {
                this.id = android.view.View.generateViewId()
                text = label
                isAllCaps = false
            }
            group.addView(button, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            if (id == selected) group.check(button.id)
            button.setOnClickListener {
                if (id != current) {
                    current = id
                    onSelect(id)
                }
            }
        }
        container.addView(group, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        if (notifyInitial) onSelect(selected)
    }
}
