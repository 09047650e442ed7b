package unnamed

import android.database.sqlite.SQLiteDatabase
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes the rows of one bank file of a Yomitan dictionary (term, term_meta, kanji, kanji_meta)
 * into the store's tables and notes which sections the dictionary has data for.
 */
class YomitanBankReader(
    private val db: SQLiteDatabase,
    private val dictId: String,
    private val categories: MutableSet<YomitanCategory>,
) {
    /** Returns the number of rows written. */
    fun read(kind: String, rows: JSONArray): Int {
        var count = 0
        for (i in 0 until rows.length()) {
            val row = rows.optJSONArray(i) ?: continue
            count += when (kind) {
                "term" -> term(row)
                "term_meta" -> termMeta(row)
                "kanji" -> kanji(row)
                "kanji_meta" -> kanjiMeta(row)
                else -> 0
            }
        }
        return count
    }

    // [term, reading, definitionTags, rules, score, glossary, sequence, termTags]
    private fun term(row: JSONArray): Int {
        val glossary = row.optJSONArray(5) ?: JSONArray()
        val defs = JSONArray()
        var structured = false
        for (i in 0 until glossary.length()) {
            val item = glossary.get(i)
            if (item is String) defs.put(item) else {
                structured = true
                plainText(item).takeIf { it.isNotBlank() }?.let { defs.put(it) }
            }
        }
        val term = row.getString(0)
        val reading = row.optString(1).ifEmpty { term }
        val tags = if (row.isNull(2)) "" else row.optString(2)
        val id = db.insertOrThrow("term", null, android.content.ContentValues().apply {
            put("dict_id", dictId)
            put("term", term)
            put("reading", reading)
            put("score", row.optDouble(4, 0.0))
            put("defs", defs.toString())
            put("pos", tags)
        })
        if (structured) {
            db.execSQL(
                "INSERT INTO term_sc (term_rowid, content) VALUES (?, ?)",
                arrayOf<Any>(id, ZlibCodec.compress(glossary.toString().toByteArray(Charsets.UTF_8))),
            )
        }
        categories.add(YomitanCategory.TERMS)
        return 1
    }

    // [term, "freq" | "pitch" | "ipa", data]
    private fun termMeta(row: JSONArray): Int {
        val term = row.getString(0)
        val data = row.opt(2)
        return when (row.optString(1)) {
            "freq" -> {
                val reading = (data as? JSONObject)?.takeIf { it.has("frequency") }?.optString("reading")
                val value = if (reading != null) (data as JSONObject).opt("frequency") else data
                val (display, number) = frequency(value)
                db.execSQL(
                    "INSERT INTO frequency (term, reading, dict_id, display, value) VALUES (?, ?, ?, ?, ?)",
                    arrayOf(term, reading, dictId, display, number),
                )
                categories.add(YomitanCategory.FREQUENCY)
                1
            }
            "pitch" -> {
                val obj = data as? JSONObject ?: return 0
                val reading = obj.optString("reading")
                val pitches = obj.optJSONArray("pitches") ?: return 0
                for (v in 0 until pitches.length()) {
                    val position = pitches.optJSONObject(v)?.opt("position") as? Number ?: continue
                    db.execSQL(
                        "INSERT INTO pitch (term, reading, dict_id, downstep, variant) VALUES (?, ?, ?, ?, ?)",
                        arrayOf<Any>(term, reading, dictId, position.toInt(), v),
                    )
                }
                categories.add(YomitanCategory.PITCH_ACCENT)
                1
            }
            "ipa" -> {
                categories.add(YomitanCategory.PRONUNCIATION)
                0
            }
            else -> 0
        }
    }

    // [character, onyomi, kunyomi, tags, meanings, stats]
    private fun kanji(row: JSONArray): Int {
        db.execSQL(
            "INSERT INTO kanji (character, dict_id, onyomi, kunyomi, meanings) VALUES (?, ?, ?, ?, ?)",
            arrayOf(row.getString(0), dictId, row.optString(1), row.optString(2), (row.optJSONArray(4) ?: JSONArray()).toString()),
        )
        categories.add(YomitanCategory.KANJI)
        return 1
    }

    // [character, "freq", data]
    private fun kanjiMeta(row: JSONArray): Int {
        if (row.optString(1) != "freq") return 0
        val (display, _) = frequency(row.opt(2))
        db.execSQL(
            "INSERT INTO kanji_frequency (character, dict_id, display) VALUES (?, ?, ?)",
            arrayOf(row.getString(0), dictId, display),
        )
        categories.add(YomitanCategory.KANJI_FREQUENCY)
        return 1
    }

    /** The shown text and the numeric value of a frequency: a number, a string or {value, displayValue}. */
    private fun frequency(value: Any?): Pair<String, Double?> = when (value) {
        is Number -> Pair(displayNumber(value), value.toDouble())
        is JSONObject -> {
            val number = value.opt("value") as? Number
            val display = if (value.has("displayValue")) value.optString("displayValue") else number?.let { displayNumber(it) } ?: ""
            Pair(display, number?.toDouble())
        }
        else -> {
            val text = value?.toString() ?: ""
            Pair(text, text.substringBefore('/').trim().toDoubleOrNull())
        }
    }

    private fun displayNumber(n: Number): String {
        val d = n.toDouble()
        return if (d == Math.floor(d) && !d.isInfinite()) d.toLong().toString() else d.toString()
    }

    /** The text of a structured-content glossary item, its parts joined by spaces. */
    private fun plainText(item: Any?): String = when (item) {
        is String -> item
        is JSONArray -> (0 until item.length()).map { plainText(item.get(it)) }.filter { it.isNotBlank() }.joinToString(" ")
        is JSONObject -> when {
            item.has("content") -> plainText(item.opt("content"))
            item.has("text") -> item.optString("text")
            else -> ""
        }
        else -> ""
    }
}
