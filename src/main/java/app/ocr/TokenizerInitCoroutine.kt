package app.ocr

import com.atilika.kuromoji.ipadic.Tokenizer
import com.lorvirix.MainActivity
import app.dictionary.DictionaryRepository
import app.dictionary.Deinflector

/**
 * Builds the dictionary cache first, then the tokenizer, so neither is built on first lookup.
 */
private suspend fun initTokenizer(activity: MainActivity) {
    DictionaryRepository.getCacheFor(activity.applicationContext).initialize()
    // Touch the lazily built tokenizer so it is created here.
    @Suppress("UNUSED_VARIABLE")
    val tokenizer: Tokenizer = Deinflector.tokenizer
}
