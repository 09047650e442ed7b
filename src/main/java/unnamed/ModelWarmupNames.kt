package unnamed

import com.lorvirix.MainActivity

/** The activity's settings ([MainActivity.getSettings]), as the start-up jobs read them. */
fun MainActivity.settingsStore(): AnkiDeckApi = settings

/** The language whose engine is preloaded: the source language set. */
fun AnkiDeckApi.selectedCategory(): Category2 = sourceLanguage()

/** The manga OCR model loaded at start-up ([ManagerHolder]), as the model cleanup releases it. */
typealias MangaOcrEngine = ManagerHolder
