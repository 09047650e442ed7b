package unnamed

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The send button of an [AnkiReviewSheet]: shows the spinner and sends the card. */
internal class SendClickListener(
    private val context: Context,
    private val sheet: AnkiReviewSheet,
    private val scope: CoroutineScope,
    private val host: ViewHostDelegate,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // sendCard takes the spinner down again when it is done.
        sheet.sendButtonState?.setLoading(true)
        val timestamp = System.currentTimeMillis()
        scope.launch { sheet.sendCard(context, host, timestamp) }
    }
}
