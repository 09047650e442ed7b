package app.lookup

import app.dictionary.DictionaryRepository
import app.dictionary.lookupReading
import app.dictionary2.JishoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up [word] in [language] on the IO dispatcher. The result may be null.
 */
suspend fun lookupWord(
    repository: DictionaryRepository,
    word: String,
    language: String,
): JishoResponse? = withContext(Dispatchers.IO) {
    // The helper takes language before word, unlike this function's own parameter order.
    lookupReading(repository, language, word)
}
