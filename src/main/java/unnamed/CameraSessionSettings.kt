package unnamed

/** The first translation backend in use, or "none": overlays made under another one are not reused. */
fun AnkiDeckApi.translationBackend(): String =
    TranslationRouter.backends().firstOrNull { !it.isDisabled() }?.id ?: "none"
