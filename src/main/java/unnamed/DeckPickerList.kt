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
 * The rows of the Anki deck picker in an overlay page ([DeckPickerPage]): one row per deck
 * AnkiDroid reports, the configured deck checked; a tap hands on the deck's id and name. The rows
 * are added only while [isShown] still holds once the decks are read.
 */
class DeckPickerList(
    private val context: Context,
    private val scope: CoroutineScope,
    private val isShown: () -> Any?,
    private val onSelected: (Long, String) -> Any?,
) {
    fun build(container: ViewGroup): LinearLayout {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        scope.launch {
            val decks = try {
                withContext(Dispatchers.IO) { AnkiApiContext(context).loadDecks() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            if (isShown() != true) return@launch
            val current = AnkiDeckApi(context).deckId
            val inflater = LayoutInflater.from(context)
            var i = 0
            for ((key, value) in decks) {
                val deckId = key as Long
                val deck = value as String
                if (i > 0) list.addView(inflater.inflate(R.layout.settings_row_divider, list, false))
                val row = inflater.inflate(R.layout.settings_row_choice, list, false)
                row.findViewById<TextView>(R.id.tvRowTitle).text = deck
                row.findViewById<View>(R.id.tvRowSubtitle).visibility = View.GONE
                val check = row.findViewById<ImageView>(R.id.ivCheck)
                check.imageTintList = ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent))
                check.visibility = if (deckId == current) View.VISIBLE else View.GONE
                row.setOnClickListener { onSelected(deckId, deck) }
                list.addView(row)
                i++
            }
        }
        return list
    }
}
