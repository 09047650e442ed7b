package unnamed

import android.content.Context

/**
 * Japanese morphological analysis for the engine: hands text on to the shared Sudachi tokenizer,
 * and keeps the word lists the compound checks of [HunyuanMtModelEngine] read.
 */
class MorphologyAnalyzer(@JvmField val context: Context) {
    fun tokenize(text: String): List<Morpheme2> = SudachiTokenizer.tokens(text)

    companion object {
        @JvmField
        @Volatile
        var instance: MorphologyAnalyzer? = null

        /** Sudachi conjugation forms other than the plain ones (連用形, 未然形, 仮定形, 命令形, 意志推量形). */
        @JvmField
        val FORM_PREFIXES = arrayOf("\u9023\u7528\u5f62", "\u672a\u7136\u5f62", "\u4eee\u5b9a\u5f62", "\u547d\u4ee4\u5f62", "\u610f\u5fd7\u63a8\u91cf\u5f62")

        /** Particles that may stand between a continuative form and 無い (は, も). */
        @JvmField
        val NAI_LINKING_PARTICLES = setOf("\u306f", "\u3082")

        /** Sudachi conjugation forms the suffix そう attaches to (連用形, 語幹). */
        @JvmField
        val SOU_LINKING_FORMS = listOf("\u9023\u7528\u5f62", "\u8a9e\u5e79")

        /** Continuative forms of する and 来る that take a compound verb (し, き, 来). */
        @JvmField
        val COMPOUND_PREFIX_SURFACES = setOf("\u3057", "\u304d", "\u6765")
    }
}

/** Verbs that join the verb before them into a compound, with the sense they add. */
object CompoundVerbTable {
    @JvmField
    val entries: Map<String, String> = mapOf(
        "\u59cb\u3081\u308b" to "begin to",
        "\u7d9a\u3051\u308b" to "continue to",
        "\u7d42\u308f\u308b" to "finish",
        "\u51fa\u3059" to "start to",
        "\u8fbc\u3080" to "into, thoroughly",
        "\u5408\u3046" to "each other",
        "\u76f4\u3059" to "again",
        "\u904e\u304e\u308b" to "too much",
    )
}
