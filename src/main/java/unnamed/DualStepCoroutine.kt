/*
 * Suspend helpers: one resolves text on the IO dispatcher, the other prepares a language pack.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resolveOnIo(text: String) = withContext(Dispatchers.IO) {
    TextResolver.resolve(text)
}

suspend fun prepareLanguage(lang: SourceLangId) {
    LanguagePackManager.get().prepare(lang)
}
