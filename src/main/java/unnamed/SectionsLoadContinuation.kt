/*
 * Builds the dictionary settings screen. loadSections reads the repository state and the selected
 * ids, then clears the container. It then inflates one card per non-empty section, each with a
 * drag-reorderable list. It adds two toggle rows under the terms card, and finally adds a
 * recommended card when any suggestions remain after filtering. removeDictionary deletes on the IO
 * dispatcher and then rebuilds the screen through refreshSections. The smaller helpers relay a
 * value downstream and run a text lookup from a request.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.lorvirix.R
import com.lorvirix.ui.YomitanSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The recommended dictionaries are product data: the list is not known here.
private val RECOMMENDED_DICTIONARIES: List<RecommendedDictionary> = emptyList()

/**
 * Suspends until the downstream collector has taken the value.
 */
private suspend fun ValueRelay.forwardValue(value: Any?) {
    downstream.emit(value)
}

/**
 * Only the request's lookup form and reading are used.
 */
private suspend fun LookupClient.lookupFor(request: LookupRequest): Any? =
    lookup(request.lookupForm, request.reading ?: "")

/**
 * The delete runs on Dispatchers.IO. refreshSections only runs after it finishes, back on the
 * caller's context, so the rebuilt list no longer shows the dictionary.
 */
private suspend fun YomitanSettingsActivity.removeDictionary(dictionary: InstalledDictionary) {
    val id = dictionary.id
    withContext(Dispatchers.IO) {
        ReadingRepository.deleteDictionary(this@removeDictionary, id)
    }
    refreshSections()
}

/**
 * This touches views, so it must run on the main thread. Because the container is cleared first,
 * calling it again rebuilds the cards instead of appending duplicates.
 */
internal suspend fun YomitanSettingsActivity.loadSections() {
    val repo = ReadingRepository.loadState(this)
    val enabledIds = DatabaseOpener.loadSelectedIds(this)
    sectionsContainer.removeAllViews()
    val inflater = LayoutInflater.from(this)
    // Cards follow the enum's declaration order. A section with no entries gets no card at all.
    for (section in PlaygroundWebViewClient.entries) {
        val entries = repo.getOrderedEntries(section)
        if (entries.isNotEmpty()) {
            val view = inflater.inflate(R.layout.yomitan_section_card, sectionsContainer, false)
            val title = view.findViewById<View>(R.id.yomitanSectionHeader).findViewById<TextView>(R.id.tvGroupTitle)
            // The when covers every enum constant with no else branch, so adding a section fails
            // to compile until a title string is mapped.
            val v = when (section) {
                PlaygroundWebViewClient.TERMS -> R.string.yomitan_category_terms
                PlaygroundWebViewClient.KANJI -> R.string.yomitan_category_kanji
                PlaygroundWebViewClient.FREQUENCY -> R.string.yomitan_category_frequency
                PlaygroundWebViewClient.KANJI_FREQUENCY -> R.string.yomitan_category_kanji_frequency
                PlaygroundWebViewClient.PITCH_ACCENT -> R.string.yomitan_category_pitch_accent
                PlaygroundWebViewClient.PRONUNCIATION -> R.string.yomitan_category_pronunciation
            }
            title.setText(getString(v))
            val rv = view.findViewById<RecyclerView>(R.id.rvYomitanSection)
            rv.layoutManager = LinearLayoutManager(this)
            // The entries are copied into a new ArrayList, so reordering rows in the adapter does
            // not change the list returned by the repository.
            val adapter = DictionaryRowAdapter(this, ArrayList(entries), enabledIds)
            rv.adapter = adapter
            // The touch helper is attached to the list and also handed to the adapter, which uses
            // it to start drags from its rows. ReorderCallback is told the section that the moves
            // belong to.
            val dragCb = TouchHelper(ReorderCallback(adapter, this, section))
            dragCb.attachTo(rv)
            adapter.touchHelper = dragCb
            // Only the terms card shows the footer. It holds two toggle rows, for
            // single-dictionary mode and styling, each preceded by its divider.
            if (section == PlaygroundWebViewClient.TERMS) {
                val singleDict = repo.singleDictionaryMode
                view.findViewById<View>(R.id.yomitanSectionFooterDivider).visibility = View.VISIBLE
                val itemView = view.findViewById<View>(R.id.yomitanSectionFooterToggle)
                itemView.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvRowTitle).setText(R.string.yomitan_single_dict_title)
                val v2 = itemView.findViewById<TextView>(R.id.tvRowSubtitle)
                v2.setText(R.string.yomitan_single_dict_subtitle)
                v2.visibility = View.VISIBLE
                val singleDictSwitch = itemView.findViewById<MaterialSwitch>(R.id.switchRowToggle)
                singleDictSwitch.isChecked = singleDict
                // Tapping anywhere on the row goes through ToggleSwitchListener. The last argument
                // tells it which setting to change: 0 for single-dictionary mode here, 1 for
                // styling below.
                itemView.setOnClickListener(ToggleSwitchListener(singleDictSwitch, this, 0))
                val styling = repo.stylingEnabled
                view.findViewById<View>(R.id.yomitanSectionFooterDivider2).visibility = View.VISIBLE
                val itemView2 = view.findViewById<View>(R.id.yomitanSectionFooterToggle2)
                itemView2.visibility = View.VISIBLE
                itemView2.findViewById<TextView>(R.id.tvRowTitle).setText(R.string.yomitan_styling_title)
                val v3 = itemView2.findViewById<TextView>(R.id.tvRowSubtitle)
                v3.setText(R.string.yomitan_styling_subtitle)
                v3.visibility = View.VISIBLE
                val stylingSwitch = itemView2.findViewById<MaterialSwitch>(R.id.switchRowToggle)
                stylingSwitch.isChecked = styling
                itemView2.setOnClickListener(ToggleSwitchListener(stylingSwitch, this, 1))
            }
            sectionsContainer.addView(view)
        }
    }
    val primaryLangCode = prefs.sourceLanguage().code
    val secondaryCode = prefs.targetLanguageCode()
    // A recommendation stays only if every check passes. Any source language other than "ja" drops
    // all of them. A null target language matches any target. A recommendation is also dropped
    // when its name matches any installed dictionary's name.
    val recMatches = RECOMMENDED_DICTIONARIES.filter { rec ->
        if ("ja" != primaryLangCode) return@filter false
        val lang = rec.targetLanguage
        if (lang != null && lang != secondaryCode) return@filter false
        // Skip recommendations whose cleaned-up name matches an installed dictionary
        repo.dictionaries.none { installed ->
            var eDbName = installed.name.trim()
            val filteredDb = ReadingRepository.nameCleanup.replace(eDbName, "")
            if (filteredDb.isNotEmpty()) eDbName = filteredDb
            var eName = rec.name.trim()
            val filteredName = ReadingRepository.nameCleanup.replace(eName, "")
            if (filteredName.isNotEmpty()) eName = filteredName
            eDbName.equals(eName, ignoreCase = true)
        }
    }
    // The recommended card goes after all section cards and has no drag helper, since its rows are
    // not reorderable.
    if (recMatches.isNotEmpty()) {
        val view = inflater.inflate(R.layout.yomitan_section_card, sectionsContainer, false)
        view.findViewById<View>(R.id.yomitanSectionHeader).findViewById<TextView>(R.id.tvGroupTitle).setText(getString(R.string.yomitan_category_recommended))
        val rv = view.findViewById<RecyclerView>(R.id.rvYomitanSection)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = RecommendedRowAdapter(this, recMatches)
        sectionsContainer.addView(view)
    }
}

private typealias ValueRelay = ForwardingCollector

private typealias LookupClient = TextSegmenter
