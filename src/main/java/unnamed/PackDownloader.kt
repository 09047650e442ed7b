package unnamed

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The language-pack catalog client. The catalog is catalog.json under the base URL of the setting
 * langpack_base_url (a JSON object: catalogVersion and packs, an object of catalog entries by pack
 * id); it is fetched once and kept as noBackupFilesDir/langpacks/catalog.json. Without the setting
 * and without a kept copy there is no catalog, and no pack is found. A pack is a zip file,
 * downloaded with [DownloadClient], checked against the catalog's SHA-256 and unpacked into
 * noBackupFilesDir/langpacks/<pack id>.
 */
object PackDownloader {
    const val KEY_BASE_URL = "langpack_base_url"

    @Volatile
    private var catalog: LanguagePackCatalog? = null

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(15L, TimeUnit.SECONDS)
        .build()

    private fun packsDir(context: Context): File =
        File(context.applicationContext.noBackupFilesDir, "langpacks")

    /** The catalog: the one read before, else the kept copy, else fetched and kept; null when there is none. */
    @Synchronized
    fun loadCatalog(context: Context): LanguagePackCatalog? {
        catalog?.let { return it }
        val file = File(packsDir(context), "catalog.json")
        val raw = if (file.isFile) {
            file.readText()
        } else {
            val fetched = try {
                fetchCatalog(context)
            } catch (e: IOException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            } ?: return null
            file.parentFile?.mkdirs()
            file.writeText(fetched)
            fetched
        }
        val parsed = try {
            parseCatalog(raw)
        } catch (e: Exception) {
            file.delete()
            null
        }
        catalog = parsed
        return parsed
    }

    @Throws(IOException::class)
    private fun fetchCatalog(context: Context): String? {
        val base = AppSettings(context).prefs.getString(KEY_BASE_URL, null)?.trim()?.trimEnd('/')
        if (base.isNullOrEmpty()) return null
        val request = Request.Builder().url("$base/catalog.json").get().build()
        return httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body.string()
        }
    }

    private fun parseCatalog(raw: String): LanguagePackCatalog {
        val json = JSONObject(raw)
        val packs = LinkedHashMap<String, CatalogEntry>()
        val entries = json.optJSONObject("packs") ?: JSONObject()
        for (id in entries.keys()) {
            packs[id] = parseEntry(entries.getJSONObject(id))
        }
        return LanguagePackCatalog(3, json.optInt("catalogVersion", 0), packs)
    }

    private fun parseEntry(entry: JSONObject): CatalogEntry {
        val files = ArrayList<CatalogFile>()
        val fileArray: JSONArray? = entry.optJSONArray("files")
        if (fileArray != null) {
            for (i in 0 until fileArray.length()) {
                val file = fileArray.getJSONObject(i)
                files.add(CatalogFile(31, file.getString("path"), file.getString("url"), file.optLong("size", 0L),
                    file.getString("sha256"), file.optBoolean("gzip", false)))
            }
        }
        val licenses = ArrayList<String>()
        entry.optJSONArray("licenses")?.let { for (i in 0 until it.length()) licenses.add(it.getString(i)) }
        // Bits 0-4 (display through size) are always set; the optional fields keep null when absent.
        return CatalogEntry(
            0x7fff,
            entry.optString("display", ""),
            entry.optString("script", ""),
            entry.optBoolean("bundled", false),
            entry.optInt("packVersion", 0),
            entry.optLong("size", 0L),
            licenses,
            if (entry.has("url")) entry.getString("url") else null,
            if (entry.has("sha256")) entry.getString("sha256") else null,
            if (entry.has("coverageNote")) entry.getString("coverageNote") else null,
            if (entry.has("type")) entry.getString("type") else null,
            if (entry.has("additiveFromVersion")) entry.getInt("additiveFromVersion") else null,
            if (entry.has("extract")) entry.getBoolean("extract") else null,
            if (fileArray != null) files else null,
            if (entry.has("deprecated")) entry.getBoolean("deprecated") else null,
            null,
        )
    }

    /** The catalog entry of [packName], or null when the catalog is missing or lacks it. */
    fun findEntry(context: Context, packName: String): CatalogEntry? =
        loadCatalog(context)?.packs?.get(packName) as CatalogEntry?

    fun findCatalogEntry(context: Context, packName: String): CatalogEntry? = findEntry(context, packName)

    fun findPack(context: Context, packName: String): CatalogEntry? = findEntry(context, packName)

    /**
     * Downloads the OCR models named by [detectionDescriptor] from the catalog and unpacks them
     * into langpacks/<descriptor>; false when the catalog has no such pack or the download fails.
     */
    suspend fun downloadPack(context: Context, tag: String, detectionDescriptor: String, scriptDescriptor: Any?): Boolean {
        val entry = withContext(Dispatchers.IO) { findEntry(context, detectionDescriptor) } ?: return false
        val url = entry.url ?: return false
        val dir = File(packsDir(context), detectionDescriptor)
        val zip = File(packsDir(context), "$detectionDescriptor.downloading.zip")
        return try {
            zip.parentFile?.mkdirs()
            DownloadClient(0).download(url, zip, entry.sha256, Transformer<Any?, Any?> { Unit })
            withContext(Dispatchers.IO) { PackageInstaller.extractZipAtomic(zip, dir) }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        } finally {
            zip.delete()
        }
    }
}
