/*
 * Imports a database file from a content Uri into the app's local audio database. run holds the
 * shared I/O lock for the whole import, and importLocked then copies the stream into a partial
 * file, reports Started, probes the copy, and only then swaps it in through resetLocalAudio and
 * replaceFile. Each path that does not succeed removes the partial file before it returns or
 * rethrows.
 */
package unnamed

import android.net.Uri
import android.util.Log
import com.lorvirix.ui.TtsVoiceActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class LocalAudioImport(
    private val activity: TtsVoiceActivity,
    private val uri: Uri,
    private val source: DispatchLambda,
) {
    /** The running import's coroutine context; the copy loop checks it for cancellation. */
    var context: CoroutineContext = EmptyCoroutineContext

    /**
     * Because every import takes ioLock, two imports never run importLocked at the same time.
     */
    suspend fun run(scope: CoroutineScope): ImportResult =
        LocalAudioFiles.ioLock.withLock { importLocked(scope) }

    private suspend fun importLocked(importScope: CoroutineScope): ImportResult {
        // Set before copying so importDatabase, which receives this object, checks the live
        // context.
        this.context = importScope.coroutineContext
        val context = activity
        val dbFile = LocalAudioFiles.databaseFile(context)
        val part = LocalAudioFiles.partFile(context)
        // An import that stopped before the database was replaced, and which clean-up the partial file gets.
        val stopped: ImportResult
        val discardPart: Boolean
        try {
            dbFile.parentFile?.mkdirs()
            val input = context.contentResolver.openInputStream(uri)
            // A null stream means nothing was copied, so the code after the try deletes the
            // partial file with a plain delete.
            if (input == null) {
                stopped = ImportResult.Failure(null)
                discardPart = false
            } else {
                val failure = input.use { stream ->
                    LocalAudioFiles.importDatabase(context, uri, stream, part, { source(it) }, this)
                }
                // A non-null result means importDatabase stopped early, so the partial file is
                // removed with deleteDatabase.
                if (failure != null) {
                    stopped = failure
                    discardPart = true
                } else {
                    source(ImportProgress.Started)
                    val error = LocalAudioDatabase.probeDatabase(part)
                    // Runs whether or not the probe passed, so only the bare partial file is left
                    // to move or delete.
                    LocalAudioFiles.deleteSidecars(part)
                    if (error != null) {
                        stopped = ImportResult.InvalidFormat(error)
                        discardPart = false
                    } else {
                        // A cancel that lands here throws before the live database is touched, and
                        // the catch below deletes the partial file.
                        importScope.coroutineContext.ensureActive()
                        LocalAudioDatabase.resetLocalAudio(context) {
                            LocalAudioFiles.replaceFile(part, dbFile)
                        }
                        return ImportResult.Success
                    }
                }
            }
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch, since CancellationException is an
            // Exception; the rethrow keeps the coroutine cancelled.
            LocalAudioFiles.deleteDatabase(part)
            throw e
        } catch (e: Exception) {
            Log.w("PtAudio", "Local audio: import failed", e)
            val failure = ImportResult.Failure(e.message)
            LocalAudioFiles.deleteDatabase(part)
            return failure
        } catch (e: Throwable) {
            LocalAudioFiles.deleteDatabase(part)
            throw e
        }
        if (discardPart) {
            LocalAudioFiles.deleteDatabase(part)
        } else {
            part.delete()
            LocalAudioFiles.deleteSidecars(part)
        }
        return stopped
    }
}
