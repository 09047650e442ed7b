package unnamed

import android.view.View
import com.lorvirix.R
import com.lorvirix.model.DictionaryEntry

/**
 * Looks [word] up for the word-detail panel of [binder] and hands its entry (readings, senses,
 * frequency) to the panel's definitions pane. Nothing is shown when the dictionary has no entry.
 */
suspend fun showWordDefinitions(binder: WordDetailBinder, word: String, reading: String?) {
    val resolved = DictionaryLookup.lookupEntry(binder.context, word, reading ?: "", null, emptyList(), null)
    if (resolved.entry == null) return
    binder.renderer?.setItems(
        binder.language.code,
        listOf(Candidate2(word, resolved.data, null, AudioLoadState.IDLE, null, true, true, true, null, null, emptySet<Any>())),
    )
    showConjugationTables(binder, word, resolved.entries)
    binder.rootView?.findViewById<View>(R.id.btnWordAddToAnki)?.setOnClickListener {
        binder.settings.submitToAnki(wordCard(binder, resolved, resolved.entry))
    }
}

/**
 * The word card of [entry] as the panel's Add to Anki button hands it on: the word with its
 * reading, part of speech, definitions and score, and the sentence and picture the panel was
 * opened with.
 */
private fun wordCard(binder: WordDetailBinder, resolved: ResolvedWord, entry: DictionaryEntry): AnkiCardDraft {
    val args = binder.args
    return AnkiCardDraft(
        resolved.word, resolved.reading, PartOfSpeechLabels.labelForEntry(binder.context, entry),
        DictionaryMapper.formatDefinitions(entry), entry.freqScore, args?.screenshotPath, args?.sentenceOriginal,
        args?.sentenceTranslation, binder.language, true,
        CardTarget(args?.surface ?: resolved.word, args?.lookupForm ?: resolved.word, args?.lookupReading, false), null,
    ).also {
        it.isCommon = entry.isCommon == true
        it.sentenceWords = args?.sentenceWordResults
        it.pendingTranslation = args?.sentencePending
    }
}

/**
 * Adds a ConjugationTableView above the words section for each of [entries] whose stored forms the
 * language's conjugator turns into a table; the form seen in the text, when known, is highlighted.
 * The tables of an earlier load are removed first.
 */
private suspend fun showConjugationTables(binder: WordDetailBinder, word: String, entries: List<DictionaryEntry>) {
    val language = binder.language
    val engine = LanguageEngineRegistry.getEngine(binder.context.applicationContext, language)
    val tables = engine.collectEntries(language, binder.args?.surface, word, entries)
    val body = binder.container ?: return
    for (i in body.childCount - 1 downTo 0) {
        if (body.getChildAt(i) is ConjugationTableView) body.removeViewAt(i)
    }
    for ((_, table) in tables) {
        val view = ConjugationTableView(binder.context)
        val at = body.indexOfChild(binder.wordsLayout)
        body.addView(view, if (at >= 0) at else body.childCount)
        view.setTable(table)
    }
}
