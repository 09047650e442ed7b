package unnamed

/** The first translation backend able to translate the pair now (GroupTranslator's rule), or "none": overlays made under another one are not reused. */
fun AnkiDeckApi.translationBackend(): String =
    firstUsableBackend(LanguageProfiles.getProfile(sourceLang()).code, targetLang())?.id ?: "none"
