package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvirix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * The rows of the Anki deck picker: one row per deck AnkiDroid reports, the configured deck
 * checked; a tapped deck is stored as the configured one. The decks are read off the main thread
 * in [scope]; a deck list that cannot be read closes the picker through [onDismiss].
 */
class PopupTabLayout(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onSelected: (String) -> Unit,
    private val onDismiss: () -> Unit,
) {
    fun createView(container: ViewGroup): View {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        scope.launch {
            val decks = try {
                withContext(Dispatchers.IO) { (AnkiApiContext(context).loadDecks() as Map<*, *>).map { (id, name) -> (id as Long) to (name as String) } }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onDismiss()
                return@launch
            }
            val current = AnkiDeckApi(context).deckName
            val inflater = LayoutInflater.from(context)
            decks.forEachIndexed { i, (deckId, deck) ->
                if (i > 0) list.addView(inflater.inflate(R.layout.settings_row_divider, list, false))
                val row = inflater.inflate(R.layout.settings_row_choice, list, false)
                row.findViewById<TextView>(R.id.tvRowTitle).text = deck
                row.findViewById<View>(R.id.tvRowSubtitle).visibility = View.GONE
                val check = row.findViewById<ImageView>(R.id.ivCheck)
                check.imageTintList = ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent))
                check.visibility = if (deck == current) View.VISIBLE else View.GONE
                row.setOnClickListener {
                    // The picked deck is stored here; the caller only hears its name.
                    AnkiDeckApi(context).apply { setDeckId(deckId); setDeckName(deck) }
                    onSelected(deck)
                }
                list.addView(row)
            }
        }
        return list
    }
}
