/*
 * Renders the imported dictionary packs as sections through the repository, and imports files
 * picked with the system document picker. Picked files are imported one after another in the
 * lifecycle scope. A single result gets a detailed alert from handleImportResult, while several
 * are folded into one summary alert by importFiles. Every alert goes through showAlert. The
 * sections are rebuilt when the content is first ready, when the activity restarts, and after an
 * import changes the list.
 */
package com.lorvirix.ui

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.format.Formatter
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.lorvirix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppSettings
import unnamed.BaseLayoutActivity
import unnamed.ListFactory
import unnamed.ListSummary
import unnamed.OverlayAlertBuilder
import unnamed.SyncOutcome
import unnamed.ThemeAttrs
import unnamed.YomitanCollectionRepository
import unnamed.addButton
import unnamed.loadSections

/**
 * Settings screen for managing Yomitan dictionaries.
 *
 * Lists the imported packs as sections and imports new packs picked through
 * the system file picker, reporting the outcome in an alert.
 */
class YomitanSettingsActivity : BaseLayoutActivity() {

    override fun getLayoutId(): Int = R.layout.activity_yomitan_settings

    /**
     * Built on first use, so the repository receives the activity as its context only once the
     * activity exists.
     */
    private val repository by lazy { YomitanCollectionRepository(this) }

    /**
     * Assigned in onContentReady before the first refreshStatus, which reads it. Any read before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var sectionsContainer: LinearLayout

    /** The app settings, read when the sections pick their recommendations. */
    val prefs: AppSettings by lazy { AppSettings(this) }
    /**
     * Holds the running import from launch until every picked file has a result. It is cleared
     * before anything is reported.
     */
    private var importJob: Job? = null
    private var refreshJob: Job? = null

    /** The download of a recommended dictionary, cancelled from its progress dialog. */
    @JvmField
    var downloadJob: Job? = null

    /** The running settings-toggle update; each new toggle job cancels and awaits the previous one. */
    @JvmField
    var updateJob: Job? = null

    /**
     * Registered as a field initializer, because AndroidX requires result launchers to be
     * registered before the activity is started. The picker hands back an empty list when nothing
     * was chosen.
     */
    @JvmField val filePicker = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris: List<Uri> ->
        if (uris.isEmpty()) return@registerForActivityResult
        // Each importZip call is awaited before the next file starts, so results keep the order in
        // which the files were picked.
        importJob = lifecycleScope.launch {
            val results = ArrayList<Pair<Uri, SyncOutcome>>()
            for (uri in uris) {
                results.add(uri to repository.importZip(uri))
            }
            importJob = null
            // Exactly one file gets the detailed per-outcome alert. Two or more refresh the
            // sections here and then show a single combined summary.
            if (results.size == 1) {
                handleImportResult(results[0].second)
            } else {
                refreshStatus()
                importFiles(results)
            }
        }
    }

    override fun onContentReady(savedInstanceState: Bundle?) {
        sectionsContainer = findViewById(R.id.yomitanSections)

        // The MIME list limits which files the picker offers; importZip still decides what each
        // file really is.
        findViewById<View>(R.id.btnYomitanImport).setOnClickListener {
            filePicker.launch(ZIP_MIME_TYPES)
        }

        refreshStatus()
    }

    /**
     * Rebuilds the sections when the user comes back after the activity was stopped, so changes
     * made elsewhere show up.
     */
    override fun onRestart() {
        super.onRestart()
        refreshStatus()
    }

    // ── Refresh ─────────────────────────────────────────────────────────

    /** Rebuilds every section card, after a dictionary was removed. */
    internal suspend fun refreshSections() = loadSections()

    /** Rebuilds the pack sections. */
    private fun refreshStatus() {
        // Rendering runs in the lifecycle scope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            repository.renderSections(sectionsContainer)
        }
    }

    /**
     * Only Imported and ImportDone refresh the sections, and ImportDone shows no alert. Duplicate,
     * Invalid, NoSpace and IoError show an alert without refreshing, and Skipped does nothing.
     */
    private fun handleImportResult(r: SyncOutcome) {
        when (r) {
            is SyncOutcome.Imported -> {
                // Refresh so the new pack shows up in the imported section.
                refreshStatus()
                // For example, count = 3 and skipped = 2 give two lines: the imported plural for
                // 3, then the skipped plural for 2. With skipped = 0 only the first line remains.
                // A count of 0 switches the title to the "none" variant.
                val parts = mutableListOf<String>()
                parts.add(resources.getQuantityString(
                    R.plurals.yomitan_collection_imported_count, r.count, r.count))
                if (r.skipped > 0) parts.add(resources.getQuantityString(
                    R.plurals.yomitan_collection_skipped_count, r.skipped, r.skipped))
                showAlert(
                    title = getString(
                        if (r.count > 0) R.string.yomitan_collection_imported_title
                        else R.string.yomitan_collection_none_title
                    ),
                    message = parts.joinToString("\n"),
                )
            }
            is SyncOutcome.ImportDone -> {
                refreshStatus()
            }
            is SyncOutcome.Duplicate -> {
                showAlert(
                    title = getString(R.string.yomitan_duplicate_title),
                    message = getString(R.string.yomitan_duplicate_message, r.title),
                )
            }
            is SyncOutcome.Invalid -> {
                // The message is the fixed invalid text, a blank line, then the reason reported by
                // the repository.
                showAlert(
                    title = getString(R.string.yomitan_invalid_title),
                    message = listOf(
                        getString(R.string.yomitan_invalid_message),
                        r.reason,
                    ).joinToString("\n\n"),
                )
            }
            is SyncOutcome.NoSpace -> {
                // Both sizes are byte counts, rendered by formatShortFileSize in the current
                // locale (for example "12 MB").
                showAlert(
                    title = getString(R.string.yomitan_no_space_title),
                    message = getString(
                        R.string.yomitan_no_space_message,
                        Formatter.formatShortFileSize(this, r.required),
                        Formatter.formatShortFileSize(this, r.available),
                    ),
                )
            }
            // Matched without "is" because IoError is a single object rather than a class carrying
            // data.
            SyncOutcome.IoError -> {
                showAlert(
                    title = getString(R.string.yomitan_io_error_title),
                    message = getString(R.string.yomitan_io_error_message),
                )
            }
            is SyncOutcome.Skipped -> Unit
        }
    }

    // ── Yomitan import ──────────────────────────────────────────────────

    private suspend fun importFiles(results: ArrayList<Pair<Uri, SyncOutcome>>) {
        // Classify before rendering so aggregate counts stay intact.
        val classified = results.map { (uri, r) ->
            val label = when (r) {
                is SyncOutcome.ImportDone -> r.target.name
                is SyncOutcome.Duplicate -> r.title
                else -> withContext(Dispatchers.IO) { readDisplayName(uri) }
            }
            // ImportDone is labelled with its target's name and Duplicate with the pack title.
            // Every other outcome is labelled with the file's display name, queried off the main
            // thread.
            label to r
        }

        // Per-outcome name lists, each later trimmed by ListFactory.summary and rendered by
        // buildSummaryLine.
        val dupNames = mutableListOf<String>()
        val invalidNames = mutableListOf<String>()
        val noSpaceNames = mutableListOf<String>()
        val ioErrorNames = mutableListOf<String>()
        var importedCount = 0

        // Suppose four files end as ImportDone, Imported with count 0, Invalid and Skipped. That
        // gives importedCount = 1, one duplicate name, one invalid name and processed = 4, because
        // Skipped is counted but listed nowhere.
        for ((label, result) in classified) {
            when (result) {
                is SyncOutcome.ImportDone -> importedCount++
                // An import that added nothing is reported with the duplicates.
                is SyncOutcome.Imported -> if (result.count > 0) importedCount++ else dupNames.add(label)
                is SyncOutcome.Duplicate -> dupNames.add(label)
                is SyncOutcome.Invalid -> invalidNames.add(label)
                is SyncOutcome.NoSpace -> noSpaceNames.add(label)
                SyncOutcome.IoError -> ioErrorNames.add(label)
                is SyncOutcome.Skipped -> Unit
            }
        }

        val processed = classified.size
        val dupSummary = ListFactory.summary(dupNames)
        val invSummary = ListFactory.summary(invalidNames)
        val noSpaceSummary = ListFactory.summary(noSpaceNames)
        val ioErrSummary = ListFactory.summary(ioErrorNames)
        val parts = buildList {
            // The plural form is chosen by processed, and the arguments are importedCount and then
            // processed, for example 1 and 4.
            add(resources.getQuantityString(
                R.plurals.yomitan_import_summary_count, processed, importedCount, processed))
            // Each outcome line is added only when its list is non-empty, since buildSummaryLine
            // returns null otherwise.
            buildSummaryLine(R.string.yomitan_import_summary_duplicates, dupSummary)?.let { add(it) }
            buildSummaryLine(R.string.yomitan_import_summary_invalid, invSummary)?.let { add(it) }
            buildSummaryLine(R.string.yomitan_import_summary_no_space, noSpaceSummary)?.let { add(it) }
            buildSummaryLine(R.string.yomitan_import_summary_failed, ioErrSummary)?.let { add(it) }
        }
        // The title uses the "none" variant only when no file counted as imported.
        showAlert(
            title = getString(
                if (importedCount > 0) R.string.yomitan_import_summary_title
                else R.string.yomitan_import_summary_title_none
            ),
            message = parts.joinToString("\n\n"),
        )
    }

    /**
     * Asks the content resolver for DISPLAY_NAME. If the cursor is null or empty, or the name is
     * null, it falls back to the URI's last path segment and then to the whole URI string.
     */
    private fun readDisplayName(uri: Uri): String {
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(0)
                if (name != null) return name
            }
        }
        return uri.lastPathSegment ?: uri.toString()
    }

    // ── Summary formatting ─────────────────────────────────────────────

    /**
     * Formats [summary] into one summary line headed by [labelRes]. Returns null
     * when the summary has no items. Items left out of the summary are counted
     * in a localized tail.
     */
    private fun buildSummaryLine(labelRes: Int, summary: ListSummary): String? {
        val items = summary.items
        val moreCount = summary.moreCount
        // An empty items list yields no line at all, whatever moreCount holds.
        if (items.isEmpty()) return null
        val parts = buildList {
            addAll(items)
            // For example, items ["a", "b"] with moreCount 3 join to "a, b, " followed by the
            // more-plural for 3, and that text fills labelRes.
            if (moreCount > 0) {
                add(resources.getQuantityString(
                    R.plurals.yomitan_import_summary_more, moreCount, moreCount))
            }
        }
        return getString(labelRes, parts.joinToString(", "))
    }

    /** [handleImportResult] and [showAlert], as the recommended-dictionary download reports back. */
    internal fun showImportResult(r: SyncOutcome) = handleImportResult(r)

    internal fun showErrorDialog(title: String, message: String) = showAlert(title, message)

    /**
     * Every alert has a single OK button drawn in the theme's accent colours, and its click
     * handler is empty.
     */
    private fun showAlert(title: String, message: String) {
        val builder = OverlayAlertBuilder(this)
        builder.title = title
        builder.message = message
        builder.addButton(
            getString(android.R.string.ok),
            ThemeAttrs.getThemeColor(this, R.attr.ptAccent),
            ThemeAttrs.getThemeColor(this, R.attr.ptAccentOn),
            onClick = { },
        )
        builder.show()
    }

    companion object {
        /**
         * Handed to the picker to decide which files it offers. The list admits generic binary and
         * JSON files as well as ZIP types.
         */
        @JvmField val ZIP_MIME_TYPES = arrayOf(
            "application/zip",
            "application/octet-stream",
            "application/x-zip-compressed",
            "application/json",
        )
    }
}
