package unnamed

import android.icu.text.BreakIterator
import kotlin.ranges.IntRange

/** The words of a sentence around a cursor: their ranges and the index of the word at the cursor. */
data class TokenWindow(val tokens: List<IntRange>, val wordIndex: Int)

/** Splits text into sentences of words with a word [BreakIterator]. */
object WordSplitter {
    private const val SENTENCE_ENDS = ".!?;\u3002\uff01\uff1f\uff1b\u2026\n"

    /**
     * The words of [text] (ranges, last index included), per sentence. A sentence ends at a
     * non-word segment holding sentence-ending punctuation or a line break.
     */
    @JvmStatic
    fun splitSentences(text: String, breaker: BreakIterator): List<List<IntRange>> {
        val sentences = ArrayList<List<IntRange>>()
        var current = ArrayList<IntRange>()
        breaker.setText(text)
        var start = breaker.first()
        var end = breaker.next()
        while (end != BreakIterator.DONE) {
            if (breaker.ruleStatus != BreakIterator.WORD_NONE) {
                current.add(start until end)
            } else if (text.substring(start, end).any { it in SENTENCE_ENDS } && current.isNotEmpty()) {
                sentences.add(current)
                current = ArrayList()
            }
            start = end
            end = breaker.next()
        }
        if (current.isNotEmpty()) sentences.add(current)
        return sentences
    }

    /** The sentence of [text] whose word holds [offset], with that word's index; null off any word. */
    @JvmStatic
    fun tokenWindow(text: String, offset: Int, breaker: BreakIterator): TokenWindow? {
        for (sentence in splitSentences(text, breaker)) {
            val index = sentence.indexOfFirst { offset in it }
            if (index >= 0) return TokenWindow(sentence, index)
        }
        return null
    }
}
