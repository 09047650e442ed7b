/*
 * Forwards one emitted value to one of several behaviours, chosen by caseId, with delegate and
 * source cast to whatever that case expects. Most cases ignore the incoming value and emit a fresh
 * state built from source. Case 2 reacts to a change of game language on a CaptureService. Case 5
 * suppresses the first value, and case 6 runs a task before forwarding. A caseId paired with the
 * wrong object types fails only when emit runs.
 */
package unnamed

import android.os.Build
import android.util.Log
import com.lorvirix.CaptureService
import kotlinx.coroutines.launch

class SuspendDispatcher(
    val caseId: Int,
    val delegate: Any?,
    val source: Any?
) : SuspendFunction<Any?> {
    /**
     * Fixes caseId to 5, so the CounterRef becomes the source that counts values and the given
     * function receives everything after the first.
     */
    constructor(c: CounterRef, b: SuspendFunction<*>) : this(5, b, c)

    /** [emit], as its continuation re-enters it. */
    suspend fun dispatch(d: Any?) = emit(d)

    override suspend fun emit(d: Any?) {
        when (caseId) {
            0 -> {
                (delegate as SuspendFunction<AnkiRowState>).emit(AnkiRowState(
                    (source as PrefsViewModel).prefs.ankiDeckName(),
                    source.prefs.getAnkiModelName(),
                    source.prefs.getAnkiModelId() != -1L
                ))
            }
            1 -> {
                (delegate as SuspendFunction<AppearanceUiState>).emit(AppearanceUiState(
                    (source as SettingsViewModel).settings.themeMode(),
                    source.settings.themeAccent()
                ))
            }
            // The new language is stored on the service before the comparison, so only the
            // previous value n1 decides which branch runs.
            2 -> {
                val c = source as CaptureService
                val b = delegate as AnkiDeckApi
                val n = b.gameLanguage()
                val n1 = c.sourceLang
                c.sourceLang = n
                // A null previous value means this is the first language seen, so nothing is torn
                // down.
                if (n1 == null) {
                    // First language seen: only fix up the display mode.
                    if (b.displayMode() == DisplayMode.FURIGANA && profileFor(n).readingType == ReadingType.NONE) {
                        b.setDisplayMode(DisplayMode.TRANSLATION)
                    }
                } else if (n1 !== n) {
                    val c1 = source as CaptureService
                    val b1 = delegate as AnkiDeckApi
                    Log.i("CaptureService", "game language changed to ${n.code} (isLive=${c1.isLive()})")
                    // Furigana needs a reading script, so a language whose profile has no reading
                    // type switches the display to translation.
                    if (b1.displayMode() == DisplayMode.FURIGANA && profileFor(n).readingType == ReadingType.NONE) {
                        b1.setDisplayMode(DisplayMode.TRANSLATION)
                    }
                    SentenceCache.clear()
                    // A live capture is stopped and its overlay rebuilt, so that it picks up the
                    // new language.
                    if (c1.isLive()) {
                        c1.stopLive2()
                        c1.rebuildOverlayUi()
                    }
                    // The popup host is the modern one on API 30 and above, unless legacy is
                    // forced. Any open popup is dismissed because its content belongs to the old
                    // language.
                    val ld = (if (!PopupFlags.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernPopupHost.INSTANCE else LegacyPopupHost.INSTANCE)
                        .activePopup()
                    if (ld != null) ld.dismiss(DismissReason.LANGUAGE_CHANGED)
                    // Preparation for the new language runs asynchronously in the service's scope,
                    // as SuspendFunctionBody case 9.
                    if (c1.shouldPrepareLanguage(n)) {
                        c1.scope.launch(
                            yc0.c,
                            block = SuspendFunctionBody(c1, n, null, 9)
                        )
                    }
                }
            }
            3 -> {
                val prefs = (source as DetachedResultController).prefs
                val b2 = AnkiDeckApi.KEYS
                (delegate as SuspendFunction<Any?>).emit(prefs.translationLangContext(null))
            }
            // Only this case and the final one read the incoming value d, which here is a
            // TranslationState handed on to the result handler.
            4 -> {
                val yf = d as TranslationState
                val b = delegate as DetachedResultController
                val c = source as CaptureService
                TranslationUiHelper.handleResult(
                    b.statusController,
                    yf,
                    b.appContext,
                    DispatchTask3(
                        12,
                        b,
                        c
                    )
                )
            }
            5 -> {
                // Pass on every value after the first.
                val c1 = source as CounterRef
                // Example: the first value finds count 0, sets it to 1 and is dropped. Every later
                // value finds count 1 and is forwarded.
                val a3 = c1.count
                if (a3 >= 1) {
                    (delegate as SuspendFunction<Any?>).emit(d)
                }
                else c1.count = a3 + 1
            }
            6 -> {
                val c = source as ResumableTask
                val e = delegate as SuspendFunction<Any?>
                // The task sees each value before the delegate does.
                c.invoke(d)
                e.emit(d)
            }
            7 -> {
                val c = source as HotkeySettingsViewModel
                (delegate as SuspendFunction<HotkeysUiState>).emit(c.buildState())
            }
            8 -> {
                val c = source as RepositoryViewModel
                val c1 = delegate as SuspendFunction<Any?>
                c1.emit(c.repository.currentState())

            }
            else -> {
                // This branch covers caseId 9 and any other unmatched id. It re-emits the entry
                // with its values reindexed and its complete flag kept.
                val c1 = source as KeyedValueSet
                val mo = d as TranslationEntry
                val a3 = c1.reindexMap(mo.values as HashMap<Int, String>)
                val mo1 = mo.complete
                (delegate as SuspendFunction<TranslationEntry>).emit(TranslationEntry(a3, mo1))
            }
        }
    }

    private fun profileFor(language: Category2): ScriptInfo = LanguageProfiles.getProfile(language)
}
