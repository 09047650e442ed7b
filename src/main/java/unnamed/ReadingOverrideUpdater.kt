/*
 * Rewrites the stored reading settings while holding ReadingRepository.mutex, so loads and saves
 * cannot interleave. Nothing is saved when no settings are stored yet. updateLanguageReadings
 * commits through DictionaryDatabaseOpener even then, while updateReadingOverride commits only
 * after it has saved a change.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.sync.withLock

object ReadingOverrideUpdater {
    suspend fun updateLanguageReadings(
        context: Context,
        lang: LanguageTag,
        words: ArrayList<String>,
    ) {
        ReadingRepository.mutex.withLock {
            val current = ReadingRepository.load(context) ?: return@withLock
            val dictInLang = current.dictionaries
                .filter { lang in it.languages }
                .map { it.word }
            // Moved words that are not in this language's dictionaries are dropped, and duplicates
            // keep their first position. Dictionaries left unmentioned follow in their stored
            // order. For example, dictionaries [A, B, C] and words [C, X, C] give [C, A, B].
            val inLangInMoveOrder = words.distinct().filter { it in dictInLang }
            val updatedOrder =
                LinkedHashMap(current.sectionOrder).apply {
                    put(lang.name, inLangInMoveOrder + (dictInLang - inLangInMoveOrder.toSet()))
                }
            ReadingRepository.save(context, current.copy(sectionOrder = updatedOrder))
        }
        DictionaryDatabaseOpener.commit()
    }

    suspend fun updateReadingOverride(
        context: Context,
        rank: Int?,
        word: String,
    ) {
        val changed =
            ReadingRepository.mutex.withLock {
                val current = ReadingRepository.load(context) ?: return@withLock false
                // Returns false, so nothing is saved or committed, when the word is unknown or
                // already has this rank.
                current.dictionaries.find { it.word == word }?.takeIf { it.rank != rank } ?: return@withLock false
                val updated =
                    current.dictionaries.map {
                        if (it.word == word) it.copy(rank = rank) else it
                    }
                ReadingRepository.save(context, current.copy(dictionaries = updated))
                true
            }
        if (!changed) return
        DictionaryDatabaseOpener.commit()
    }
}
