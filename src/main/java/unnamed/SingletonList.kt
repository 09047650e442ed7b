package unnamed

import android.content.Context
import kotlinx.coroutines.launch

/**
 * Sends [entry] to Anki as a sentence card in the Anki scope, so leaving the screen does not stop
 * it; the result is shown as a toast, then [onDone] runs.
 */
fun exportEntry(context: Context, entry: AnkiEntry, onDone: () -> Any?) {
    AnkiDispatch.scope.launch {
        val (result, mode) = AnkiDispatch.sendSentenceCard(context, entry.sentence, entry.translation, entry.lookupPlan, entry.language, entry.pendingTranslation)
        if (result is Result) {
            AnkiDispatch.showResultToast(context, result, mode)
        }
        onDone()
    }
}

/**
 * [exportEntry] as an overlay panel calls it: [displayId] is the display of its window and [gate]
 * its host's permission gate; the send itself is the same, with nothing left to do afterwards.
 */
fun exportEntry(context: Context, displayId: Int, gate: PermissionGate, entry: AnkiEntry) {
    exportEntry(context, entry) {}
}

/** [exportEntry] for a result as it is kept in history: its text goes to Anki as a sentence card. */
fun exportCard(context: Context, record: AnkiExportResult, onDone: () -> Any?) {
    AnkiDispatch.scope.launch {
        val (result, mode) = AnkiDispatch.sendSentenceCard(context, record.front, record.back, record.lookupPlan, record.language, record.pendingTranslation)
        if (result is Result) {
            AnkiDispatch.showResultToast(context, result, mode)
        }
        onDone()
    }
}
