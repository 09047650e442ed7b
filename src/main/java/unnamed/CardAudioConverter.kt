package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.security.MessageDigest
import kotlin.jvm.internal.CallableReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares audio for a card: mp3, wav and m4a files are used as they are, anything else
 * is converted to m4a and stored, or null is returned when the conversion yields nothing.
 */
object CardAudioConverter {
    val AUDIO_EXTENSIONS = setOf("mp3", "wav", "m4a")

    /**
     * Volatile so a converter swapped in on another thread is seen by later calls.
     */
    @Volatile
    @JvmField
    var toM4aRef: (File, File) -> ByteArray? = ::toM4a

    suspend fun convert(context: Context, messageId: String, sourcePath: File): Any? {
        val extension = sourcePath.extension.lowercase()
        if (extension in AUDIO_EXTENSIONS) return sourcePath

        val backend = StorageUploader(context)
        // The stored name is derived from the source file's content.
        val encoded = withContext(Dispatchers.IO) {
            // Equal content gives an equal name: 64 hex characters plus ".m4a".
            MessageDigest.getInstance("SHA-256").digest(sourcePath.readBytes())
                .joinToString("") { "%02x".format(it) }
        } + ".m4a"
        // A non-null result here skips conversion.
        backend.uploadFile(messageId, encoded)?.let { return it }

        val encodedBytes = withContext(Dispatchers.IO) {
            val output = File.createTempFile("card_audio", ".m4a", context.cacheDir)
            try {
                toM4aRef(sourcePath, output)
            } finally {
                // Deleted even if conversion throws; only the returned bytes are uploaded.
                output.delete()
            }
        }
        if (encodedBytes == null || encodedBytes.isEmpty()) {
            Log.w("PtAudio", "CardAudio: ${sourcePath.name} of $messageId " +
                "could not be converted for a card")
            return null
        }
        return backend.uploadBytes(messageId, encoded, encodedBytes, null)
    }

    /**
     * Decodes [source] to PCM, mixes it down to mono and encodes it as m4a into [target]; the
     * file's bytes, or null when decoding or encoding fails.
     */
    private fun toM4a(source: File, target: File): ByteArray? =
        ReaderCallbackLambda(2, CallableReference.NO_RECEIVER, CardAudioConverter::class.java, "toM4a",
            "toM4a(Ljava/io/File;Ljava/io/File;)[B", 0, 0, 2).invoke(source, target) as ByteArray?
}
