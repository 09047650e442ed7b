package unnamed

/** The words a lookup found besides its own: the phrase, the member words and the alternatives. */
data class MergeResult(
    val word: ResolvedWord?,
    val senses: List<ResolvedWord>,
    val deferredSenses: List<ResolvedWord>,
)

/** Sorts the words found for secondary keys by the kind of their key, and back. */
object PairMerger {
    /** The found [words] (read by candidate index; null for none yet) sorted by the kind of their candidate. */
    fun collect(candidates: List<SecondaryKey>, words: List<ResolvedWord?>): MergeResult {
        var phrase: ResolvedWord? = null
        val members = ArrayList<ResolvedWord>()
        val alternatives = ArrayList<ResolvedWord>()
        candidates.forEachIndexed { index, candidate ->
            val word = words[index] ?: return@forEachIndexed
            when (candidate.kind) {
                MatchKind.PHRASE -> if (phrase == null) phrase = word
                MatchKind.MEMBER -> members.add(word)
                else -> alternatives.add(word)
            }
        }
        return MergeResult(phrase, members, alternatives)
    }

    /**
     * One word per key again: a [pending] key (they stand in [keys] in the same order) takes the
     * next of the words just [found] for them, every other key the next word of its kind in
     * [merged].
     */
    fun merge(
        keys: List<*>,
        merged: MergeResult,
        pending: List<SecondaryKey>,
        found: List<ResolvedWord>,
    ): List<ResolvedWord?> {
        val phrase = listOfNotNull(merged.word).iterator()
        val members = merged.senses.iterator()
        val alternatives = merged.deferredSenses.iterator()
        var next = 0
        return keys.map { key ->
            key as SecondaryKey
            if (next < pending.size && pending[next] === key) {
                found.getOrNull(next++)
            } else {
                val words = when (key.kind) {
                    MatchKind.PHRASE -> phrase
                    MatchKind.MEMBER -> members
                    else -> alternatives
                }
                if (words.hasNext()) words.next() else null
            }
        }
    }
}
