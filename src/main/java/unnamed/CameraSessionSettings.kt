package unnamed

import java.util.Locale

/** The first translation backend in use, or "none": overlays made under another one are not reused. */
fun AnkiDeckApi.translationBackend(): String =
    TranslationRouter.backends().firstOrNull { !it.isDisabled() }?.id ?: "none"

/** The display name of [language], as the snapshot's result names its source. */
fun AnkiDeckApi.sourceLabel(language: Category2): String = language.getDisplayName(Locale.getDefault())
