package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.lorvirix.LorviRixApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A release in the update index: its [version], where its APK is ([url]) and its size, which the
 * download checks free space against (it lands in cache/updates/update-<version>.apk).
 */
data class UpdateInfo(
    @JvmField val version: String,
    @JvmField val url: String,
    @JvmField val sizeBytes: Long,
)

/**
 * Asks the update index for the latest release. The index is a JSON object (version, url, size)
 * at latest.json under the base URL of the setting update_base_url; without that setting there
 * is nothing to ask. A newer release is kept as update_available_tag, which the settings hub shows.
 */
object UpdateChecker {
    const val KEY_BASE_URL = "update_base_url"
    const val KEY_AVAILABLE_TAG = "update_available_tag"
    const val KEY_LAST_CHECK = "update_last_check_ms"

    /** The version of this build, as the settings hub shows it. */
    const val CURRENT_VERSION = "4.0.0"

    /** Automatic checks run at most once a day. */
    private const val CHECK_INTERVAL_MS = 24L * 60 * 60 * 1000

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(15L, TimeUnit.SECONDS)
        .build()

    private fun prefs(context: Context): SharedPreferences = AppSettings(context).prefs

    /** True when [tag] (a dotted version, "v" in front allowed) is newer than this build. */
    @JvmStatic
    fun isNewerVersion(tag: String): Boolean = compareVersions(tag, CURRENT_VERSION) > 0

    private fun compareVersions(a: String, b: String): Int {
        val left = a.trim().removePrefix("v").split('.', '-').map { it.toIntOrNull() ?: 0 }
        val right = b.trim().removePrefix("v").split('.', '-').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }

    /**
     * Fetches the latest release from the index (blocking; callers run it off the main thread).
     * Null when no index is set; a failed request throws.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun fetchLatestRelease(): UpdateInfo? {
        // The settings are read through the activity in front (the settings hub checks from it).
        val context = LorviRixApplication.instance?.get() as Context? ?: return null
        return fetchLatestRelease(context)
    }

    @Throws(IOException::class)
    private fun fetchLatestRelease(context: Context): UpdateInfo? {
        val base = prefs(context).getString(KEY_BASE_URL, null)?.trim()?.trimEnd('/')
        if (base.isNullOrEmpty()) return null
        val request = Request.Builder().url("$base/latest.json").get().build()
        val body = httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body?.string() ?: throw IOException("empty body")
        }
        val json = JSONObject(body)
        val version = json.getString("version")
        // A relative APK address is taken from the index's base URL.
        val url = json.optString("url", "update-$version.apk").let { if ("://" in it) it else "$base/$it" }
        val info = UpdateInfo(version, url, json.optLong("size", 0L))
        val editor = prefs(context).edit().putLong(KEY_LAST_CHECK, System.currentTimeMillis())
        editor.putString(KEY_AVAILABLE_TAG, if (isNewerVersion(version)) version else "").apply()
        return info
    }

    /** Checks now; returns the release when it is newer than this build. */
    suspend fun checkForUpdate(settings: AppSettings?): UpdateInfo? = withContext(Dispatchers.IO) {
        val info = try {
            if (settings != null) fetchLatestRelease(settings.context) else fetchLatestRelease()
        } catch (e: Exception) {
            Log.d("UpdateChecker", "update check failed: " + e.message)
            null
        }
        info?.takeIf { isNewerVersion(it.version) }
    }

    /** Checks when the last check is a day old or more; returns a newer release, else null. */
    @JvmStatic
    suspend fun checkForUpdateIfDue(context: Context): UpdateInfo? {
        val settings = AppSettings(context)
        val last = settings.prefs.getLong(KEY_LAST_CHECK, 0L)
        if (System.currentTimeMillis() - last < CHECK_INTERVAL_MS) return null
        return checkForUpdate(settings)
    }
}
