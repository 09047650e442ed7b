/*
 * Looks up one word in the dictionary on the IO dispatcher and fills its row's word, reading,
 * frequency and meaning views from the first entry's first Japanese form. On success it sets a
 * click handler, writes slot idx of preFetchedResults, and writes the same slot of
 * definitionResults when a different full sentence is known for the word. Both arrays are indexed
 * by idx, so each row must have its own index.
 */
package app.lookup

import android.view.View
import android.widget.TextView
import app.dictionary.DictionaryRepository
import com.lorvirix.R
import com.lorvirix.ui.TranslationResultFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Binds one word item view from its dictionary entry; removes it when no meaning is found.
private suspend fun bindWordItem(
    wordItem: View,
    word: String,
    f: TranslationResultFragment,
    readingOverrides: Map<String, String>,
    preFetchedResults: Array<Pair<String, Triple<String, String, Int>>?>,
    idx: Int,
    singleSentenceResults: Map<String, String>,
    definitionResults: Array<Pair<String, String>?>,
) {
    val tvWord = wordItem.findViewById<TextView>(R.id.tvItemWord)
    val tvReading = wordItem.findViewById<TextView>(R.id.tvItemReading)
    val tvFreq = wordItem.findViewById<TextView>(R.id.tvItemFreq)
    val tvMeaning = wordItem.findViewById<TextView>(R.id.tvItemMeaning)

    var displayWord = word
    var reading = ""
    var meaning = ""
    var freqScore = 0
    try {
        // With no context the function returns here, neither binding nor removing the row.
        val ctx = f.context?.applicationContext ?: return
        // The reading overrides steer the lookup; the displayed reading comes
        // from the dictionary entry itself.
        val response = withContext(Dispatchers.IO) { DictionaryRepository.getCacheFor(ctx).loadDictionary(ctx, word, readingOverrides) }
        val entry = response?.data?.firstOrNull()
        if (entry != null) {
            val jp = entry.japanese.firstOrNull()
            displayWord = jp?.word ?: jp?.reading ?: word
            tvWord.text = displayWord
            // A reading equal to the written form is blanked. For example, a kana-only entry whose
            // word and reading match yields an empty reading. A null word with a non-null reading
            // keeps the reading.
            reading = jp?.reading.let { r -> if (r != null && r != jp?.word) r else "" }
            freqScore = entry.freqScore
            meaning = entry.senses.mapIndexed { i, sense ->
                val defs = sense.englishDefinitions.joinToString("; ")
                // Senses are numbered only when there are several. Two senses give "1. a; b" and
                // "2. c" on separate lines, while a single sense gives just "a; b".
                if (entry.senses.size > 1) "${i + 1}. $defs" else defs
            }.joinToString("\n")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) { }

    // A missing entry or any non-cancellation exception leaves meaning empty, which sends the row
    // to removal below.
    if (meaning.isNotEmpty()) {
        tvReading.text = reading
        tvMeaning.text = meaning
        if (freqScore > 0) {
            // A freqScore of 3 shows three stars. A score of 0 or below leaves tvFreq's visibility
            // as it was.
            tvFreq.text = "★".repeat(freqScore)
            tvFreq.visibility = View.VISIBLE
        }
        val overrideReading = readingOverrides[word]
        // Pass the dictionary's lemma, not the raw tokenizer surface.
        wordItem.setOnClickListener {
            f.launchJishoLookup(displayWord, overrideReading)
        }
        // Results are keyed by displayWord, the dictionary form, not the surface form.
        preFetchedResults[idx] = Pair(displayWord, Triple(
            reading,
            meaning,
            freqScore
        ))
        val fullSentence = singleSentenceResults[word]
        if (fullSentence != null && fullSentence != displayWord) {
            definitionResults[idx] = Pair(displayWord, fullSentence)
        }
    } else {
        f.mainWordsContainer.removeView(wordItem)
    }
}
