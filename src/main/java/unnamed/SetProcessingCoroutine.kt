/*
 * Exposes lookupAlternatives as a suspending TextSegmenter extension.
 */
package unnamed

internal suspend fun TextSegmenter.findAlternatives(word: TokenSpan, seen: LinkedHashSet<String>) =
    lookupAlternatives(word, seen)
