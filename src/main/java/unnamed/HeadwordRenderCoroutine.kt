/*
 * Adds a words loading placeholder to the container, then hands that placeholder and the entries,
 * preferences, layout, colors, query and headword display to renderResults.
 */
package unnamed

import android.widget.LinearLayout
import com.lorvirix.model.HeadwordDisplay

internal suspend fun renderHeadwordResults(renderer: HeadwordLookupManager.FlowController, container: LinearLayout, entries: List<*>, sensePrefs: HeadwordResultsAdapter, layout: ResultLayout, colors: ResultColors, query: String, headwordDisplay: HeadwordDisplay) {
    val words = renderer.addWordsLoading(container)
    renderer.renderResults(words, null, entries, sensePrefs, layout, colors, query, headwordDisplay)
}
