package unnamed

import com.atilika.kuromoji.ipadic.Token
import com.atilika.kuromoji.ipadic.Tokenizer
import com.lorvirix.model.PosVocabulary
import com.lorvirix.model.PosVocabulary.PosCode

/**
 * Kuromoji's analysis of Japanese text, used to check a conjugated form against a dictionary word:
 * each token's base form, conjugation type and word class.
 */
object MorphAnalyzer {
    private val tokenizer by lazy { Tokenizer() }

    @JvmStatic
    fun analyze(text: String): List<Token> = tokenizer.tokenize(text)

    /** The conjugating word class of a dictionary word from its parts of speech, or null for any other word. */
    @JvmStatic
    fun posCategory(partsOfSpeech: List<String>): PartOfSpeech? {
        for (pos in partsOfSpeech) {
            when (PosVocabulary.canonical(pos)) {
                PosCode.VERB, PosCode.SURU_VERB, PosCode.SU_VERB, PosCode.KURU_VERB, PosCode.ZURU_VERB,
                PosCode.ICHIDAN_VERB, PosCode.ICHIDAN_VERB_SPECIAL, PosCode.GODAN_VERB,
                PosCode.GODAN_VERB_SPECIAL, PosCode.GODAN_VERB_IRREGULAR, PosCode.NIDAN_VERB,
                PosCode.YODAN_VERB, PosCode.NU_VERB, PosCode.RI_VERB -> return PartOfSpeech.VERB
                PosCode.I_ADJECTIVE -> return PartOfSpeech.ADJ_I
                PosCode.NA_ADJECTIVE -> return PartOfSpeech.ADJ_NA
                else -> {}
            }
        }
        return null
    }

    /** Whether Kuromoji put [token] in [category]; a null category matches every token. */
    @JvmStatic
    fun matchesCategory(token: Token, category: PartOfSpeech?): Boolean = when (category) {
        PartOfSpeech.VERB -> token.partOfSpeechLevel1 == "動詞"
        PartOfSpeech.ADJ_I -> token.partOfSpeechLevel1 == "形容詞"
        PartOfSpeech.ADJ_NA -> token.partOfSpeechLevel2 == "形容動詞語幹"
        else -> true
    }
}
