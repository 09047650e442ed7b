package com.lorvirix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorvirix.R
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseLayoutActivity
import unnamed.EntriesDatabase
import unnamed.HistoryEntry

/** The bookmarked history entries, newest first. */
class BookmarksActivity : BaseLayoutActivity() {

    override fun getLayoutId(): Int = R.layout.activity_bookmarks

    override fun onContentReady(savedInstanceState: Bundle?) {
        emptyView = findViewById(R.id.tvBookmarksEmpty)
        list = findViewById(R.id.bookmarksList)
        lifecycleScope.launch { reloadEntries() }
        lifecycleScope.launch {
            EntriesDatabase.changes.collect { reloadEntries() }
        }
    }

    suspend fun reloadEntries() {
        val entries = withContext(EntriesDatabase.dispatcher) {
            EntriesDatabase.queryHistory(this@BookmarksActivity, EntriesDatabase.QueryMode.HISTORY_IDS)
        }
        showEntries(entries)
    }

    private fun showEntries(entries: List<HistoryEntry>) {
        list.removeAllViews()
        val inflater = LayoutInflater.from(this)
        entries.forEachIndexed { index, entry ->
            val row = inflater.inflate(R.layout.item_translation_history_row, list, false)
            row.findViewById<TextView>(R.id.tvHistoryMeta).text = listOf(
                dateTimeFormat.format(Date(entry.timestamp)),
                entry.meta,
            ).joinToString(" · ")
            row.findViewById<TextView>(R.id.tvHistorySource).text = entry.source
            row.findViewById<TextView>(R.id.tvHistoryTranslation).apply {
                text = entry.translation ?: ""
                visibility = if (entry.translation.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // Every row but the last gets a divider.
            row.findViewById<View>(R.id.historyRowDivider).visibility =
                if (index < entries.size - 1) View.VISIBLE else View.GONE
            row.findViewById<View>(R.id.btnHistoryAnki).visibility = View.GONE
            row.findViewById<View>(R.id.btnHistoryDelete).visibility = View.GONE
            list.addView(row)
        }
        emptyView.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
        list.visibility = if (entries.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /** The extra in which a history screen reports the id of an entry it removed. */
        const val EXTRA_REMOVED_ENTRY_ID = "extra_removed_entry_id"
    }

    private val dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

    private lateinit var emptyView: TextView
    private lateinit var list: LinearLayout
}
