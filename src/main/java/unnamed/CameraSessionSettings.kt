package unnamed

/** The first translation backend able to translate the pair now (GroupTranslator's rule), or "none": overlays made under another one are not reused. */
fun AnkiDeckApi.translationBackend(): String =
    TranslationRouter.backends().filter { !it.isDisabled() && it.supports(LanguageProfiles.getProfile(sourceLang()).code, targetLang()) }
        .firstOrNull { (it as? PlaybackSource2)?.duration?.let { end -> end <= System.currentTimeMillis() } ?: true }?.id ?: "none"
