/*
 * Bundles a host fragment, a URL and an action code into a no-argument function, so a caller can
 * store the click behaviour as a plain () -> Unit. Calling invoke simply runs perform.
 */
package app.lookup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

// ── Click actions ──────────────────────────────────────────────────────
// Action 0 opens the URL; any other action copies it to the clipboard.
private class ClickActionTask(
    private val host: CaptureFragment,
    private val url: String,
    private val action: Int,
) : () -> Unit {
    override fun invoke() = perform()
    fun perform() {
        when (action) {
            0 -> host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            else -> {
                // requireContext throws when the fragment is not attached, so the copy branch only
                // works while the host is attached.
                val ctx = host.requireContext()
                val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("URL", url))
                Toast.makeText(ctx, "Link copied", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
