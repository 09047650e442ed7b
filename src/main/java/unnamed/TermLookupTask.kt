/*
 * Looks up an exact term in a per-language dictionary database and builds grouped senses for it.
 * lookup reads every row for the term and narrows the rows by excluded readings, then by either
 * the caller's reading filter or the first group's reading. It then builds one sense group per
 * index group, in index order. Readings are compared through a key function: canonical pinyin for
 * Chinese, otherwise an IdPlaceholderMapper transform.
 */
package unnamed

import android.content.Context
import com.lorvirix.model.ImportedSense
import com.lorvirix.model.ImportedSenseGroup
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class TermLookupTask(
    private val readingFilter: Set<String>?,
    private val term: String,
    private val context: Context,
    private val language: String,
    private val preferFirstGroup: Boolean,
    private val excludedTerms: Set<String>
) {
    /**
     * An empty term, an index with no groups, or no matching rows each return a result that
     * carries only the raw first entry of readingFilter.
     */
    suspend fun lookup(): TermLookupResult {
        val result = TermLookupResult(readingFilter?.firstOrNull())

        if (term.isEmpty()) {
            return result
        }

        val dbOpener = DictionaryDownloadManager.open(context, language)

        val db = dbOpener.first
        val index = dbOpener.second
        if (index.groups.isEmpty()) {
            return result
        }

        val rows = mutableListOf<DictionaryRow>()
        // Rows come back in rowid order, which stays the tie order after the stable score sort.
        // The last column is 1 when a term_sc row exists, and only then is the rowid passed on to
        // ImportedSense.
        val cursor = db.rawQuery(
            "SELECT t.dict_id, t.reading, t.score, t.defs, t.pos, t.rowid, " +
                "(sc.term_rowid IS NOT NULL) FROM term t LEFT JOIN term_sc sc " +
                "ON sc.term_rowid = t.rowid WHERE t.term = ? ORDER BY t.rowid",
            arrayOf(term)
        )
        cursor.use { c ->
            while (c.moveToNext()) {
                val dictId = c.getString(0)
                val reading = c.getString(1)
                val score = c.getDouble(2)
                val defsJson = c.getString(3)
                // Null entries in the defs JSON array are dropped. Unparseable JSON yields an
                // empty definition list instead of failing the lookup.
                val defs: List<String> = try {
                    JsonHolder.json.decodeFromString(ListSerializer(String.serializer().nullable), defsJson)
                        .filterNotNull()
                } catch (e: Exception) {
                    emptyList()
                }
                val pos = c.getString(4)
                val rowRowid = c.getLong(5)
                val hasSc = c.getInt(6) == 1
                val scRowId = if (hasSc) rowRowid else null
                rows.add(DictionaryRow(dictId, reading, score, defs, pos, scRowId))
            }
        }

        if (rows.isEmpty()) {
            return result
        }

        val groups = index.groups
        // Filter readings are converted from katakana to hiragana before keying. The term is
        // normalized the same way, so a row whose reading equals the normalized term also passes
        // the filter.
        val excludeSet = readingFilter?.let { fl ->
            LinkedHashSet<String>(fl.map { term -> normalize(term) })
        }
        val captured = term
        val normalized = normalize(captured)
        val firstGroupOnly = index.firstGroupOnly
        val priorityOrder = index.orders
        var filtered: List<DictionaryRow> = rows

        val key: (String) -> String = if (language == "zh") {
            { value: String -> DiacriticsStripper.canonicalPinyin(value) }
        } else {
            val h = IdPlaceholderMapper(18)
            val mapped: (String) -> String = { reading: String -> h.transform(reading) as String }
            mapped
        }

        val currentExcluded = excludedTerms
        // Excluded readings are removed first and compared by key, so readings that share a key
        // are excluded together.
        if (currentExcluded.isNotEmpty()) {
            val excludedKeys = HashSet<String>()
            for (r in currentExcluded) {
                excludedKeys.add(key(r))
            }
            filtered = filtered.filter { row ->
                !excludedKeys.contains(key(row.reading))
            }
        }

        val currentFilter = excludeSet
        // A non-empty filter keeps rows whose reading key is a filter key. With no filter,
        // preferFirstGroup keeps only rows, in any group, that share the reading of the first row
        // in the earliest index group that has rows.
        if (currentFilter != null && currentFilter.isNotEmpty()) {
            val filterKeys = HashSet<String>()
            for (r in currentFilter) {
                filterKeys.add(key(r))
            }
            filtered = filtered.filter { row ->
                filterKeys.contains(key(row.reading)) || row.reading == normalized
            }
        } else if (preferFirstGroup) {
            var winReading: String? = null
            for (pair in groups) {
                val groupId = pair.first
                val row = filtered.firstOrNull { it.dictId == groupId }
                winReading = row?.reading
                if (winReading != null) break
            }
            winReading?.let { wr ->
                filtered = filtered.filter { row -> row.reading == wr }
            }
        }

        val grouped = mutableListOf<ImportedSenseGroup>()
        for (pair in groups) {
            val groupId = pair.first
            val labelName = pair.second
            val groupRows = filtered.filter { it.dictId == groupId }
            // Senses are sorted by ascending score. Definitions are joined with "; " and
            // space-separated part-of-speech tags with ", ", so "n  vs" becomes "n, vs".
            val sorted = groupRows.sortedWith(Comparator { a, b -> a.score.compareTo(b.score) })
            val senses = sorted.map { row ->
                ImportedSense(
                    row.defs.joinToString("; "),
                    row.pos.split(' ').filter { it.isNotEmpty() }.joinToString(", "),
                    row.scRowid
                )
            }
            // Groups with no remaining rows are left out, so the list may be shorter than the
            // index or even empty.
            val group = if (senses.isEmpty()) null else ImportedSenseGroup(
                labelName,
                senses,
                priorityOrder[groupId],
                groupId
            )
            group?.let { g -> grouped.add(g) }
        }

        val topGroups = if (firstGroupOnly) {
            grouped.take(1)
        } else {
            grouped
        }

        // The reading reported is the first normalized filter entry if there is one. Otherwise it
        // is the reading of the first remaining row in the earliest group that has one, or null.
        val finalReading = excludeSet?.firstOrNull()
            ?: groups.firstNotNullOfOrNull { (dictId, _) ->
                filtered.firstOrNull { it.dictId == dictId }?.reading
            }

        return TermLookupResult(finalReading, topGroups, firstGroupOnly && topGroups.isNotEmpty())
    }

    // Converts katakana characters to their hiragana counterparts.
    private fun normalize(s: String): String {
        val sb = StringBuilder()
        for (c in s) {
            // Example: code point 12450 becomes 12354. Characters outside the range, such as Latin
            // letters and kanji, are copied unchanged.
            if (c.code in 12449..12534) {
                sb.append((c.code - 96).toChar())
            } else {
                sb.append(c)
            }
        }
        return sb.toString()
    }
}
