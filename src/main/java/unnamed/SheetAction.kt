package unnamed

import android.content.Context

/** Kind 5, the review sheet's deck row callback: shows the newly chosen deck in the sheet's subtitle. */
internal class SheetAction(private val kind: Int, private val sheet: AnkiReviewSheet, private val context: Context) : () -> Unit {
    override fun invoke() = sheet.updateDeckSubtitle(context)
}
