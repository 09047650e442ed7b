package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.lorvirix.R
import com.lorvirix.ui.AnkiSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Anki actions of the sentence screen's word cards: the setup prompts, the Anki settings
 * screen, and adding a sentence or a word as a note of the app's own note types.
 */
object WordActions {

    /**
     * Leads to a working AnkiDroid: the store page when it is missing, the access prompt when it
     * may not be used yet. [onReady] runs once access is there.
     */
    @JvmStatic
    fun promptSetup(activity: Activity, anchor: View?, onReady: Runnable) {
        val anki = AnkiApiContext(activity)
        if (!anki.isInstalled()) {
            AnkiSetup.showInstallPrompt(activity, anchor)
        } else if (!anki.hasPermission()) {
            AnkiSetup.showPermissionPrompt(activity, null) { onReady.run() }
        } else {
            onReady.run()
        }
    }

    /** Opens the Anki settings screen. */
    @JvmStatic
    fun openSetup(activity: Activity) {
        activity.startActivity(Intent(activity, AnkiSettingsActivity::class.java))
    }

    /** Adds the card's sentence, translation and notes to [deckId] as a sentence note. */
    @JvmStatic
    fun addToDeck(fragment: SentenceFragment, deckId: Long, card: CardData, onDone: CompletionAction) {
        val context = fragment.requireContext().applicationContext
        val values = mapOf("Sentence" to card.source, "Translation" to card.target, "Notes" to card.notes)
        fragment.lifecycleScope.launch {
            val added = withContext(Dispatchers.IO) { addNote(context, deckId, ResultData.SENTENCE, values) }
            onDone.onComplete(context, ResultData.SENTENCE, added)
        }
    }

    /**
     * Adds a note of the app's note type for [mode] to [deckId]: each field takes the value given
     * under its name, the others stay empty. False when the note type or the note could not be
     * added.
     */
    @JvmStatic
    fun addNote(context: Context, deckId: Long, mode: ResultData, values: Map<String, String?>): Boolean {
        val anki = AnkiApiContext(context)
        val model = anki.defaultModel(deckId, mode) ?: return false
        val fields = model.fieldNames.map { values[it] ?: "" }
        return anki.addNote(DefaultNoteSource(model), deckId, fields)
    }
}

/** What runs when a card has been sent to Anki; kind 0 reports the result in a toast. */
class CompletionAction(@JvmField val kind: Int) {
    fun onComplete(context: Context, mode: ResultData, added: Boolean) {
        val message = when {
            !added -> R.string.anki_send_failed_message
            mode == ResultData.WORD -> R.string.anki_added_word_success
            else -> R.string.anki_added_sentence_success
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * A task run for a sentence fragment: kind 0 once AnkiDroid is ready (the host screen refreshes its
 * state), kind 1 when the popup's window changes (the fragment's view is laid out again).
 */
class FragmentTask(@JvmField val fragment: SentenceFragment, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isLoaded()) {
            return
        }
        when (kind) {
            0 -> fragment.requireHostActivity().refreshState()
            else -> fragment.view?.requestLayout()
        }
    }
}
