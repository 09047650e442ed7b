/*
 * Runs one of two jobs, chosen by the public constructor that was used. Mode 0 sends a card
 * request from a review sheet. Mode 1 checks a downloaded file's length and optional checksum
 * before accepting it. The private constructor packs both jobs into shared fields, so detail and
 * number are the request and card number in one mode and the checksum and expected length in the
 * other.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ChecksumVerifierCoroutine private constructor(
    private val mode: Int,
    private val subject: Any,
    private val context: Context,
    private val detail: Any?,
    private val number: Long
) {

    constructor(sheet: AnkiReviewSheet, context: Context, request: CardRequest, number: Long) :
        this(0, sheet, context, request, number)

    constructor(file: File, expectedLength: Long, checksum: String?, context: Context) :
        this(1, file, context, checksum, expectedLength)

    suspend fun run(): Any? {
        when (mode) {
            0 -> {
                (subject as AnkiReviewSheet).sendCard(context, detail as CardRequest, number)
                return Unit
            }
            else -> {
                val checksum = detail as String?
                val file = subject as File
                // The length is checked before any hashing, so a truncated file reports Incomplete
                // without reading its contents.
                if (file.length() != number) {
                    return VerificationResult.Incomplete
                }
                // With no checksum given, a file of the right length is accepted on length alone.
                if (checksum == null) {
                    return DownloadResults.accept(context, file)
                }
                // Hashing reads the whole file, so it runs on the IO dispatcher.
                val actual = withContext(Dispatchers.IO) { FileChecksums.compute(file) }
                if (actual != checksum) {
                    return VerificationResult.ChecksumMismatch
                }
                return DownloadResults.accept(context, file)
            }
        }
    }
}
