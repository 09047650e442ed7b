/*
 * Shows the saved translation history as day sections of tappable rows, with switches for history
 * recording, image capture and hiding translations. Entries are loaded on the store's dispatcher,
 * and reloaded whenever the store emits a change. showEntries groups them by calendar day and
 * rebuilds the section container. It reuses one row view per entry id across rebuilds and keeps
 * the scroll position steady. sectionMarkers and the layout listener keep the toolbar title on the
 * day header last scrolled past. Rows open, copy, send to a card sheet, or delete their entry.
 */
package com.lorvirix.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.materialswitch.MaterialSwitch
import com.lorvirix.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import unnamed.AnkiApiContext
import unnamed.AnkiDeckApi
import unnamed.AnkiSetup
import unnamed.LookupFragmentFactory
import unnamed.WordEnrichment
import unnamed.BaseLayoutActivity
import unnamed.EntriesDatabase
import unnamed.EntriesDatabase as TranslationHistoryStore
import unnamed.BookmarkRepository
import unnamed.HistoryEntry
import unnamed.TaskRunnable5
import unnamed.TranslationImageStore
import unnamed.ur2

class TranslationHistoryActivity : BaseLayoutActivity() {

    override fun getLayoutId(): Int = R.layout.activity_translation_history

    override fun onContentReady(savedInstanceState: Bundle?) {
        // The views must be bound before the setup calls and the scroll listener, because those
        // read them.
        emptyView = findViewById(R.id.tvHistoryEmpty)
        sections = findViewById(R.id.historySections)
        scroll = findViewById(R.id.historyScroll)
        toolbar = findViewById(R.id.toolbar)

        setupHistoryToggleRow()
        setupCaptureImageToggleRow()
        setupHideTranslationsToggleRow()
        setupClearHistory()
        scroll.setOnScrollChangeListener { _, _, _, _, _ ->
            updateToolbarTitle(scroll.scrollY)
        }
        val context = applicationContext
        // The sweep runs on the image store's own scope with the application context, so it is not
        // tied to this screen's lifecycle.
        TranslationImageStore.scope.launch {
            TranslationImageStore.sweepHistoryImages(context)
        }
        // The first load does not restore scroll; later reloads triggered by store changes keep
        // the reader's place.
        lifecycleScope.launch { reloadEntries(preserveScroll = false) }
        lifecycleScope.launch {
            TranslationHistoryStore.changes.collect { reloadEntries(preserveScroll = true) }
        }
    }

    private fun setupHistoryToggleRow() {
        val row = findViewById<View>(R.id.rowHistoryToggle)
        row.findViewById<TextView>(R.id.tvRowTitle).setText(R.string.history_toggle_title)
        row.findViewById<TextView>(R.id.tvRowSubtitle).apply {
            setText(R.string.history_toggle_subtitle)
            visibility = View.VISIBLE
        }

        val toggle = row.findViewById<MaterialSwitch>(R.id.switchRowToggle)
        toggle.isChecked = AnkiDeckApi(this).isHistoryEnabled
        // Turning history off changes both the empty-state message and whether the image-capture
        // row can be used.
        toggle.setOnCheckedChangeListener { _, isChecked ->
            AnkiDeckApi(this).isHistoryEnabled = isChecked
            updateEmptyState()
            updateCaptureImageRow()
        }
        row.setOnClickListener { toggle.toggle() }
    }

    private fun setupCaptureImageToggleRow() {
        val row = findViewById<View>(R.id.rowCaptureImageToggle)
        row.findViewById<TextView>(R.id.tvRowTitle).setText(R.string.history_capture_image_toggle_title)
        row.findViewById<TextView>(R.id.tvRowSubtitle).apply {
            setText(R.string.history_capture_image_toggle_subtitle)
            visibility = View.VISIBLE
        }

        val toggle = row.findViewById<MaterialSwitch>(R.id.switchRowToggle)
        // The initial state is read straight from the "capture_image_history_enabled" preference
        // with false as default; changes are written through captureImageForHistory.
        toggle.isChecked = AnkiDeckApi(this).prefs.getBoolean("capture_image_history_enabled", false)
        toggle.setOnCheckedChangeListener { _, isChecked ->
            AnkiDeckApi(this).captureImageForHistory = isChecked
        }
        row.setOnClickListener { toggle.toggle() }

        // Called here so the row starts greyed out when history is already off.
        updateCaptureImageRow()
    }

    /** Persists the hide-translations preference and re-renders the current entries. */
    private fun setupHideTranslationsToggleRow() {
        val row = findViewById<View>(R.id.rowHideTranslationsToggle)
        row.findViewById<TextView>(R.id.tvRowTitle).setText(R.string.history_hide_translations_toggle_title)
        row.findViewById<TextView>(R.id.tvRowSubtitle).apply {
            setText(R.string.history_hide_translations_toggle_subtitle)
            visibility = View.VISIBLE
        }

        val toggle = row.findViewById<MaterialSwitch>(R.id.switchRowToggle)
        toggle.isChecked = AnkiDeckApi(this).prefs.getBoolean("history_hide_translations", false)
        toggle.setOnCheckedChangeListener { _, isChecked ->
            AnkiDeckApi(this).historyHideTranslations = isChecked
            // showEntries rereads the preference, so rerendering the current list is enough to
            // apply the new setting.
            showEntries(entries, preserveScroll = true)
        }
        row.setOnClickListener { toggle.toggle() }
    }

    private fun updateCaptureImageRow() {
        val row = findViewById<View>(R.id.rowCaptureImageToggle)
        val historyOn = AnkiDeckApi(this).isHistoryEnabled
        row.isEnabled = historyOn
        // A disabled row is dimmed to half opacity, and its switch is disabled as well as the
        // row's click.
        row.alpha = if (historyOn) 1f else 0.5f
        row.findViewById<MaterialSwitch>(R.id.switchRowToggle).isEnabled = historyOn
    }

    private fun setupClearHistory() {
        findViewById<View>(R.id.rowClearHistory).setOnClickListener {
            lifecycleScope.launch { BookmarkRepository.clearHistory(this@TranslationHistoryActivity) }
        }
    }

    private fun addEntryRows(inflater: LayoutInflater, layout: LinearLayout, group: List<HistoryEntry>) {
        group.forEachIndexed { index, entry ->
            val row = rowViewCache.getOrPut(entry.id) {
                inflater.inflate(R.layout.item_translation_history_row, layout, false)
            }
            (row.parent as? ViewGroup)?.removeView(row)

            // Every row except the last in its day gets a divider; in a group of 3, indices 0 and
            // 1 show one.
            val showDivider = index < group.size - 1
            // For example, the formatted time and the entry meta become "9:41 AM · meta".
            row.findViewById<TextView>(R.id.tvHistoryMeta).text = listOf(
                timeFormat.format(Date(entry.timestamp)),
                entry.meta,
            ).joinToString(" · ")
            row.findViewById<TextView>(R.id.tvHistorySource).text = entry.source
            row.findViewById<TextView>(R.id.tvHistoryTranslation).apply {
                text = entry.translation ?: ""
                // Hidden when the preference is on or the entry has no translation text.
                visibility = if (hideTranslations || entry.translation.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            row.findViewById<View>(R.id.historyRowDivider).visibility =
                if (showDivider) View.VISIBLE else View.GONE

            row.findViewById<View>(R.id.historyRowContent).apply {
                setOnClickListener { openHistoryEntry(entry) }
                setOnLongClickListener { copyHistoryEntry(entry); true }
            }
            row.findViewById<View>(R.id.btnHistoryAnki).setOnClickListener {
                sendHistoryEntryToAnki(entry)
            }
            row.findViewById<View>(R.id.btnHistoryDelete).setOnClickListener {
                lifecycleScope.launch {
                    BookmarkRepository.removeFromHistory(this@TranslationHistoryActivity, entry.id)
                    // The result carries the id of the deleted entry; each delete replaces the
                    // previous result, so only the last id is returned.
                    setResult(RESULT_OK, Intent().putExtra(
                        BookmarksActivity.EXTRA_REMOVED_ENTRY_ID, entry.id,
                    ))
                }
            }
            layout.addView(row)
        }
    }

    // Loads the history entries and the known ids off the main thread, then re-renders.
    suspend fun reloadEntries(preserveScroll: Boolean) {
        val freshEntries = withContext(EntriesDatabase.dispatcher) {
            EntriesDatabase.queryHistory(
                this@TranslationHistoryActivity,
                EntriesDatabase.QueryMode.HISTORY_BOOKMARK,
            )
        }
        // knownIds stays empty while the second query is suspended.
        knownIds.clear()
        knownIds.addAll(withContext(EntriesDatabase.dispatcher) {
            EntriesDatabase.queryHistory(
                this@TranslationHistoryActivity,
                EntriesDatabase.QueryMode.HISTORY_IDS,
            ).map { e -> e.id }
        })
        showEntries(freshEntries, preserveScroll)
    }

    /** [reloadEntries], as its continuation re-enters it. */
    suspend fun loadHistory(preserveScroll: Boolean) = reloadEntries(preserveScroll)

    fun showEntries(entries: List<HistoryEntry>, preserveScroll: Boolean) {
        this.entries = entries
        hideTranslations = AnkiDeckApi(this).prefs.getBoolean("history_hide_translations", false)

        val inflater = LayoutInflater.from(this)
        val oldHeight = sections.height
        // Captured before the views are removed, since clearing the container resets both its
        // height and the scroll position.
        val wasScrolledDown = scroll.scrollY > sections.top
        sections.removeAllViews()
        sectionMarkers.clear()

        var lastKey: String? = null
        var group = mutableListOf<HistoryEntry>()

        // The day's dated header and its cards (capture, live session, plain rows): TaskRunnable5's case 18.
        fun addSectionRows() {
            TaskRunnable5(ur2().also { it.a = group }, this, inflater, 18).invoke()
        }

        // Entries are grouped in the order given, and a new group starts whenever the "yyyyMMdd"
        // day key changes. On the first entry the key differs from null, so addSectionRows runs
        // once with the still-empty group. With an empty list, only the call after the loop runs,
        // also with an empty group.
        entries.forEach { entry ->
            val date = Date(entry.timestamp)
            val key = dayFormat.format(date)
            if (key != lastKey) {
                addSectionRows()
                group = mutableListOf()
                lastKey = key
            }
            group.add(entry)
        }
        // Flushes the final day's group, which no key change follows.
        addSectionRows()

        val seenIds = entries.mapTo(HashSet()) { it.id }
        // Drops cached views for entries that are no longer listed, so the cache never outgrows
        // the current list.
        rowViewCache.keys.retainAll(seenIds)

        hasEntries = entries.isNotEmpty()
        if (preserveScroll && wasScrolledDown) {
            sections.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, newBottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                    ) {
                        // One-shot listener: it removes itself so it adjusts scroll only for the
                        // first layout after this rebuild.
                        v.removeOnLayoutChangeListener(this)
                        // Bottom-edge change minus height change is how far the container's top
                        // moved. If the top moved down 40 px with the height unchanged, this gives
                        // 40 and the view scrolls by 40.
                        val deltaHeight = (newBottom - oldBottom) - (sections.height - oldHeight)
                        if (deltaHeight != 0) {
                            scroll.scrollBy(0, deltaHeight)
                        }
                    }
                }
            )
        }
        // Removing before adding keeps exactly one registration across repeated showEntries calls.
        sections.removeOnLayoutChangeListener(titleLayoutListener)
        sections.addOnLayoutChangeListener(titleLayoutListener)
        updateEmptyState()
    }

    /** Opens the entry in the result screen, titled with its date and time. */
    fun openHistoryEntry(entry: HistoryEntry) {
        val intent = Intent(this, TranslationResultActivity::class.java)
        intent.putExtra("extra_sentence_text", entry.source)
        // Translation extras are added only when the entry has a translation.
        if (!entry.translation.isNullOrEmpty()) {
            intent.putExtra("extra_drag_sentence_translation", entry.translation)
            // The translation source is passed only if present, and only together with a
            // translation.
            entry.translationSource?.let { intent.putExtra("extra_drag_sentence_translation_source", it) }
        }
        intent.putExtra("extra_toolbar_title", dateTimeFormat.format(Date(entry.timestamp)))
        startActivity(intent)
    }

    fun copyHistoryEntry(entry: HistoryEntry) {
        val clipboard = getSystemService(ClipboardManager::class.java)
        // Only the source sentence is copied, not the translation.
        clipboard.setPrimaryClip(ClipData.newPlainText("sentence", entry.source))
        Toast.makeText(this, R.string.toast_copied, Toast.LENGTH_SHORT).show()
    }

    /** Opens the sentence card sheet for the entry once AnkiDroid is installed and may be used. */
    fun sendHistoryEntryToAnki(entry: HistoryEntry) {
        val ankiApi = AnkiApiContext(this)
        if (!ankiApi.isAnkiInstalled()) {
            AnkiSetup.showInstallPrompt(this)
            return
        }
        if (!ankiApi.hasPermission()) {
            // The prompt's callback retries this method, so both the install and permission checks
            // run again before the sheet opens.
            AnkiSetup.showPermissionPrompt(this, null) { sendHistoryEntryToAnki(entry) }
            return
        }
        // The image path is passed only if the session's file exists on disk; otherwise the sheet
        // gets null.
        val image = TranslationImageStore.getImageFile(this, entry.sessionId).takeIf { it.exists() }?.path
        val sheet = LookupFragmentFactory.newInstance(
            entry.source,
            entry.translation ?: "",
            emptyMap<String, String>(),
            emptyMap<String, String>(),
            emptyMap<String, WordEnrichment>(),
            image,
            entry.language ?: AnkiDeckApi(this).languagePair(),
            null,
            entry.timestamp,
            "",
        )
        sheet.show(supportFragmentManager, "AnkiReviewBottomSheet")
    }

    /** Drops every stored entry and collapsed session; the caller runs it on the history's thread. */
    fun clearStoredHistory() = EntriesDatabase.clear(this)

    private fun updateEmptyState() {
        emptyView.visibility = if (hasEntries) View.GONE else View.VISIBLE
        sections.visibility = if (hasEntries) View.VISIBLE else View.GONE
        // The message distinguishes an empty history from recording being turned off; it is only
        // set when the list is empty.
        if (!hasEntries) {
            emptyView.setText(
                if (AnkiDeckApi(this).isHistoryEnabled) R.string.history_empty_none
                else R.string.history_empty_off
            )
        }
    }

    // Titles the toolbar with the last section header scrolled past, or the screen title.
    private fun updateToolbarTitle(scrollY: Int) {
        val firstRowListTop = sections.top
        var sectionLabel: String? = null
        // Markers are read in list order, top to bottom. With sections.top 100, markers at row
        // tops 0 and 500, and scrollY 300: 0+100 ≤ 300 picks the first title, then 500+100 > 300
        // stops the loop.
        for ((row, title) in sectionMarkers) {
            if (row.top + firstRowListTop > scrollY) break
            sectionLabel = title
        }
        val label = sectionLabel ?: getString(R.string.history_screen_title)
        // Only set when it differs, to avoid a toolbar update on every scroll pixel.
        if (toolbar.title?.toString() != label) {
            toolbar.title = label
        }
    }

    fun onListScrolled(scrollY: Int) = updateToolbarTitle(scrollY)

    fun addSectionRows(inflater: LayoutInflater, layout: LinearLayout, group: List<HistoryEntry>) =
        addEntryRows(inflater, layout, group)

    companion object {
        const val DEFAULT_MODE = 0
        const val initState = 0
        @JvmField val `$stable` = 0
    }

    private val rowViewCache = HashMap<Long, View>()
    /**
     * Reapplies the title after each layout of the sections, since row positions change when
     * sections are rebuilt.
     */
    private val titleLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateToolbarTitle(scroll.scrollY)
    }
    @JvmField val knownIds = HashSet<Long>()
    /**
     * No sizeOf override, so it holds at most 12 bitmaps regardless of their byte size.
     */
    @JvmField val imageCache = LruCache<String, Bitmap>(12)
    /**
     * Fixed pattern and locale, so day keys compare the same regardless of the device's date
     * settings; it is used only for grouping, never shown.
     */
    private val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    @JvmField val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    @JvmField val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    @JvmField val dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
    /**
     * Pairs of a header view and its title, cleared on every rebuild and read by
     * updateToolbarTitle.
     */
    @JvmField val sectionMarkers = mutableListOf<Pair<View, String>>()

    private lateinit var emptyView: TextView
    lateinit var sections: LinearLayout
    private lateinit var scroll: NestedScrollView
    private lateinit var toolbar: MaterialToolbar
    @JvmField var entries: List<HistoryEntry> = emptyList()
    /**
     * Set by showEntries and read by updateEmptyState; it is false until the first load finishes,
     * so the empty view shows until then.
     */
    private var hasEntries = false
    /** Hide-translations preference captured at the last `showEntries` call. */
    private var hideTranslations: Boolean = false

}
