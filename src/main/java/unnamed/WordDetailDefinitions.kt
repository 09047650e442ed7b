package unnamed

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
}
