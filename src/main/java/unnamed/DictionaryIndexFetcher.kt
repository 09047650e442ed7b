package unnamed

import android.util.Log
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.CancellationException

/** Fetches the remote index of an updatable Yomitan dictionary with the update check's client. */
object DictionaryIndexFetcher {
    /**
     * Blocking. Null when the request fails or is not successful, or the index is larger than
     * 256 KB or not a JSON object.
     */
    fun fetch(url: String): RemoteIndex? {
        try {
            val client = AccessChecker.client.value as OkHttpClient
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                val bytes = StreamUtils.readAtMost(response.body.source(), 256L * 1024)
                if (bytes == null) {
                    Log.d("YomitanUpdater", "remote index exceeds 256 KB for $url")
                    return null
                }
                val index = JsonHolder.json.parseToJsonElement(String(bytes, Charsets.UTF_8)) as? JsonObject
                    ?: return null
                val revision = (index["revision"] as? JsonPrimitive)?.contentOrNull
                val downloadUrl = (index["downloadUrl"] as? JsonPrimitive)?.contentOrNull
                // Bit 0 keeps revision and bit 1 keeps downloadUrl, each only when the index has it.
                val seen = (if (revision != null) 1 else 0) or (if (downloadUrl != null) 2 else 0)
                return RemoteIndex(seen, revision, downloadUrl)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.d("YomitanUpdater", "remote index fetch failed for $url: ${e.message}")
            return null
        }
    }
}
