/*
 * Kind 0 checks Anki access and any other value requests it, each passing createServiceBlock its
 * own number.
 */
package unnamed

import android.content.Context

internal suspend fun EntryStore.startServiceContinuation(kind: Int): Any? {
    val context: Context = hasInAppOnlyMode()
    return when (kind) {
        0 -> AnkiSetup.checkAccess(context, { createServiceBlock(this, 1) })
        else -> AnkiSetup.requestAccess(context, { createServiceBlock(this, 2) })
    }
}
