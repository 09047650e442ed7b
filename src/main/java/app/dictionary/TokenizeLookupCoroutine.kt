/*
 * Splits Japanese text into lookup targets with a Kuromoji tokenizer. Without a database it
 * returns the distinct base forms of content words, each with a null reading. With a database it
 * first collects runs of two to four adjacent token surfaces that containsTerm accepts, then keeps
 * those found in the kanji or reading table. It then walks the tokens greedily: a confirmed run
 * becomes one entry and is stepped over. Otherwise, a content-word token whose lemma is known
 * yields an entry of surface, lemma and hiragana reading.
 */
package app.dictionary

import android.util.Log
import com.atilika.kuromoji.ipadic.Tokenizer

suspend fun tokenizeLookup(
    dictionary: app.dictionary.DictionaryRepository,
    text: String
): List<DictEntry> {
    val db = dictionary.getDatabase()
    val tokenizer = Deinflector.lookupFactory.value as Tokenizer
    val tokens = tokenizer.tokenize(text)
    if (db == null) {
        return tokens
            .filter { it.partOfSpeechLevel1 in listOf("名詞", "動詞", "形容詞", "形容動詞", "副詞", "感動詞") }
            .map { t ->
                var b = t.baseForm
                // A missing or "*" base form falls back to the token's surface.
                if (b.isNullOrEmpty() || b == "*") b = t.surface
                b
            }
            .filter {
                // Drops blank words, words made only of ASCII characters, and lone hiragana
                // characters in U+3041–U+3096.
                it.isNotBlank() && !it.all { ch -> ch.code <= 0x7F } &&
                    !(it.length == 1 && it[0] in '\u3041'..'\u3096')
            }
            .distinct()
            .map { word -> DictEntry(word, word, null) }
    }
    val morphTokens = tokens.map { t ->
        Log.d(
            "Deinflector",
            "token: surface=${t.surface} pos=${t.partOfSpeechLevel1} baseForm=${t.baseForm} reading=${t.reading}"
        )
        var base = t.baseForm
        if (base.isNullOrEmpty() || base == "*") base = null
        var reading = t.reading
        if (reading.isNullOrEmpty() || reading == "*") reading = null
        MorphToken(t.surface, t.partOfSpeechLevel1, base, reading)
    }
    val surfaces = morphTokens.map { it.surface }

    // Runs of two to four tokens that may form a dictionary compound
    val candidates = LinkedHashSet<String>()
    for (i in morphTokens.indices) {
        // With five tokens and i=0, len starts at 4 and tries runs of 4, 3 and 2 tokens; near the
        // end, the run is capped by the tokens left.
        var len = minOf(4, morphTokens.size - i)
        while (len > 1) {
            val joined = surfaces.subList(i, i + len).joinToString("")
            if (dictionary.containsTerm(joined)) candidates.add(joined)
            len--
        }
    }

    // Candidates confirmed by the kanji table, then by the reading table
    val knownTerms: Set<String> = if (candidates.isEmpty()) {
        emptySet()
    } else {
        val found = LinkedHashSet<String>()
        // Each statement binds at most 500 parameters, one per candidate in the chunk.
        for (chunk in candidates.chunked(500)) {
            val placeholders = chunk.joinToString(",") { "?" }
            db.rawQuery(
                "SELECT DISTINCT text FROM kanji WHERE text IN (" + placeholders + ")",
                chunk.toTypedArray()
            ).use { cursor ->
                while (cursor.moveToNext()) found.add(cursor.getString(0))
            }
            // Only candidates not already found as kanji text are checked against the reading
            // table.
            val missing = chunk.filter { it !in found }
            if (missing.isNotEmpty()) {
                val missingPlaceholders = missing.joinToString(",") { "?" }
                db.rawQuery(
                    "SELECT DISTINCT text FROM reading WHERE text IN (" + missingPlaceholders + ")",
                    missing.toTypedArray()
                ).use { cursor ->
                    while (cursor.moveToNext()) found.add(cursor.getString(0))
                }
            }
        }
        found
    }

    val result = ArrayList<DictEntry>()
    var i = 0
    while (i < morphTokens.size) {
        var len = minOf(4, morphTokens.size - i)
        var matched = false
        // The longest run is tried first, so a four-token compound beats a shorter one starting at
        // the same token.
        while (len > 1) {
            val joined = surfaces.subList(i, i + len).joinToString("")
            if (joined in knownTerms) {
                result.add(DictEntry(joined, joined, null))
                matched = true
                break
            }
            len--
        }
        if (matched) {
            // The break skips the decrement, so len is still the matched run length and i jumps
            // past every token of the compound.
            i += len
            continue
        }
        val token = morphTokens[i]
        if (token.pos in listOf("名詞", "動詞", "形容詞", "形容動詞", "副詞", "感動詞")) {
            var surface = token.surface
            val lemma = token.baseForm ?: surface
            if (dictionary.containsTerm(lemma)) {
                // Only verbs and adjectives absorb following 助動詞/助詞 tokens, so 食べ+まし+た gives
                // surface 食べました with term 食べる. The index i still advances by one, and the absorbed
                // tokens add nothing later because their part of speech is not in the content
                // list.
                if (token.pos == "動詞" || token.pos == "形容詞") {
                    // Attach following auxiliaries and particles to the conjugated surface
                    var j = i + 1
                    while (j < morphTokens.size && morphTokens[j].pos in listOf("助動詞", "助詞")) {
                        surface += morphTokens[j].surface
                        j++
                    }
                }
                // Katakana reading converted to hiragana
                val reading = token.reading?.let { katakana ->
                    buildString {
                        // Shifts katakana U+30A1–U+30F6 down by 96 to the matching hiragana; for
                        // example, タベ becomes たべ, while characters such as ー are left unchanged.
                        for (ch in katakana) append(if (ch in '\u30A1'..'\u30F6') ch - 96 else ch)
                    }
                }
                result.add(DictEntry(surface, lemma, reading))
            }
        }
        i++
    }
    val described = result.map { "(${it.surface} → ${it.term} [${it.reading}])" }
    Log.d("DictionaryManager", "tokenizeWithSurfaces: $described")
    return result
}
