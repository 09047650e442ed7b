package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import com.lorvirix.R
import com.lorvirix.model.FrequencyTag
import com.lorvirix.model.HanziDetail
import com.lorvirix.model.KanjiDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds the kanji (or hanzi) of [word] to [layout] of the word-detail panel of [binder]: each
 * character with its readings, meanings (in the target language when the pack has them, else
 * English), JLPT level, school grade, stroke count and frequency tags, as [engine] finds them.
 * Nothing is added when it knows none of the characters.
 */
suspend fun showKanjiDetails(binder: WordDetailBinder, engine: TextSegmenter, word: String, reading: String?, layout: LinearLayout) {
    val context = binder.context
    val targetLang = AppSettings(context).getTargetLanguage()
    val details = withContext(Dispatchers.IO) { engine.lookupReadings(word, reading ?: "", targetLang) }
    if (details.isEmpty()) return
    val header = TextView(context)
    header.text = context.getString(R.string.yomitan_category_kanji)
    header.textSize = 13f
    header.setPadding(binder.toPx(4), binder.toPx(12), binder.toPx(4), binder.toPx(4))
    layout.addView(header, LinearLayout.LayoutParams(-1, -2))
    for (detail in details) {
        val lines = when (detail) {
            is KanjiDetail -> kanjiLines(detail)
            is HanziDetail -> hanziLines(detail)
            else -> continue
        }
        val literal = TextView(context)
        literal.text = detail.literal.toString()
        literal.textSize = 28f
        literal.setPadding(binder.toPx(4), binder.toPx(8), binder.toPx(4), 0)
        layout.addView(literal, LinearLayout.LayoutParams(-1, -2))
        val body = TextView(context)
        body.text = lines.filter { it.isNotEmpty() }.joinToString("\n")
        body.textSize = 14f
        body.setPadding(binder.toPx(4), 0, binder.toPx(4), binder.toPx(4))
        layout.addView(body, LinearLayout.LayoutParams(-1, -2))
    }
}

/** Readings (ON, then kun, or the combined ones), meanings, then JLPT, grade, strokes and frequency tags. */
private fun kanjiLines(detail: KanjiDetail): List<String> {
    val levels = ArrayList<String>()
    if (detail.jlpt > 0) levels.add("JLPT N${detail.jlpt}")
    if (detail.grade > 0) levels.add("Grade ${detail.grade}")
    if (detail.strokeCount > 0) levels.add("${detail.strokeCount} strokes")
    return listOf(
        detail.combinedReadings.joinToString("、"),
        detail.onReadings.joinToString("、"),
        detail.kunReadings.joinToString("、"),
        detail.meanings.joinToString(", "),
        levels.joinToString(" · "),
        frequencyLine(detail.frequency),
    )
}

/** Each reading group with its meanings, then the frequency tags. */
private fun hanziLines(detail: HanziDetail): List<String> =
    detail.entries.map { entry ->
        (entry.readings.joinToString(", ") + "  " + entry.meanings.joinToString(", ")).trim()
    } + frequencyLine(detail.frequencies)

private fun frequencyLine(tags: List<FrequencyTag>): String =
    tags.joinToString(" · ") { "${it.source} ${it.display}" }
