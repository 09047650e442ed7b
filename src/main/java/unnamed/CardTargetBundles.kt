/*
 * Stores a chosen card target and its reading override in a Bundle under fixed string keys, reads
 * them back, and builds targets from a tapped surface and an optional phrase. lookupCardTarget
 * looks up the target's lookup form in the dictionary and turns the matching row into one
 * displayed entry, along with any reading the engine resolves. When no row matches or the lookup
 * throws, it builds a bare entry, but only for unlisted targets. applyCardTargetOverride then
 * splices that entry into a card's word list and passes its reading override along.
 */
@file:JvmName("CardTargetBundles")

package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.CancellationException

internal fun Bundle.putCardTarget(target: ActionHandler) {
    putString("card_target_surface", target.surface)
    putString("card_target_lookup_form", target.lookupForm)
    putString("card_target_lookup_reading", target.lookupReading)
    putBoolean("card_target_unlisted", target.unlisted)
}

internal fun Bundle.cardTargetFromBundle(): ActionHandler? {
    // Surface and lookup form are both required, so a bundle missing either yields null. The
    // reading may be absent, and unlisted defaults to false.
    val s = getString("card_target_surface") ?: return null
    val f = getString("card_target_lookup_form") ?: return null
    return ActionHandler(
        surface = s,
        lookupForm = f,
        lookupReading = getString("card_target_lookup_reading"),
        unlisted = getBoolean("card_target_unlisted", false),
    )
}

internal fun Bundle.putReadingOverride(readingOverride: ReadingOverride?) {
    // Passing null removes all three keys, so an override saved earlier cannot be restored later.
    if (readingOverride == null) {
        remove("reading_override_surface")
        remove("reading_override_word")
        remove("reading_override_reading")
        return
    }
    putString("reading_override_surface", readingOverride.surface)
    putString("reading_override_word", readingOverride.word)
    putString("reading_override_reading", readingOverride.reading)
}

internal fun Bundle.readingOverrideFromBundle(): ReadingOverride? {
    // All three fields must be present, so a partly written override reads back as null.
    val surface = getString("reading_override_surface") ?: return null
    val word = getString("reading_override_word") ?: return null
    val reading = getString("reading_override_reading") ?: return null
    return ReadingOverride(surface, word, reading)
}

/**
 * The phrase, when given, becomes the shown surface while the tapped surface stays the lookup
 * form. For example, phrase "ran away" with surface "ran" shows "ran away" but looks up "ran".
 */
internal fun createCardTarget(
    phrase: String?,
    surface: String,
    reading: String?,
): ActionHandler =
    ActionHandler(
        surface = phrase ?: surface,
        lookupForm = surface,
        lookupReading = reading,
        unlisted = false,
    )

internal suspend fun lookupCardTarget(
    context: Context,
    category: Category2,
    surface: String,
    target: ActionHandler,
): LookupResult2? {
    try {
        val app = context.applicationContext
        val settings = AppSettings(app)
        val engine = LanguageEngineRegistry.getEngine(app, category)
        val wordLookupContext =
            WordLookupContext(
                engine,
                settings.targetLang,
                settings.targetChineseVariant,
            )
        val span = TokenSpan(target.surface, target.lookupForm, target.lookupReading)
        val result = DictionaryLookup.lookupAndGroupEntries(app, wordLookupContext, listOf(span))
        // Only the row whose lookup form equals the target's is used, and no match is handled like
        // a failed lookup.
        val grouped = result.rows.firstOrNull { it.lookupForm == target.lookupForm } ?: return fallbackCardTarget(surface, target)
        val entries = listOf(grouped.withForms(surface, target.surface))
        val displayed =
            toWordEntries(GroupedEntries(headwordsOf(entries), readingsOf(entries), definitionsOf(entries), null)).single()
        // An empty row reading falls back to the headword before the engine resolves a reading. A
        // null result from the engine means no override.
        val defReading = grouped.reading.takeIf { it.isNotEmpty() } ?: grouped.word
        val reading = engine.resolveReading(target.surface, target.lookupForm, target.lookupReading, defReading)
        return LookupResult2(displayed, reading?.let { ReadingOverride(target.surface, surface, it) })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("CardTarget", "card target lookup failed: ${e.message}")
        return fallbackCardTarget(surface, target)
    }
}

private fun fallbackCardTarget(
    surface: String,
    target: ActionHandler,
): LookupResult2? {
    // Only unlisted targets get a synthetic entry, so a listed target with no dictionary row
    // yields null.
    if (!target.unlisted) return null
    val entry =
        WordEntry3(
            word = surface,
            reading = target.lookupReading?.takeIf { it != surface } ?: "",
            definition = "",
            surfaceForm = target.surface,
        )
    return LookupResult2(entry, null)
}

// Puts the card target entry in place of the entries it replaces, unless it is already listed
// or its surface form does not occur in the sentence.
internal fun applyCardTargetOverride(
    words: List<WordEntry3>,
    result: LookupResult2?,
    sentence: String,
): CardWords {
    val displayed = result?.entry ?: return CardWords(words, null)
    val headword = displayed.word
    val targetSurface = displayed.surfaceForm.ifEmpty { headword }
    if (words.any { it.word == headword && it.reading == displayed.reading && it.surfaceForm.ifEmpty { it.word } == targetSurface }) return CardWords(words, null)
    if (!sentence.contains(targetSurface)) return CardWords(words, null)
    // The entry takes the position of the first word it replaces, or the front if there is none.
    // For example, words [a, ran, b] with target surface "ran" become [a, target, b].
    val index = words.indexOfFirst { it.word == headword || it.surfaceForm.ifEmpty { it.word } == targetSurface }.takeIf { it >= 0 } ?: 0
    val replacement = words
        .filterNot { it.word == headword || it.surfaceForm.ifEmpty { it.word } == targetSurface }
        .toMutableList()
        .apply { add(index, displayed) }
    return CardWords(replacement, result.readingOverride)
}
