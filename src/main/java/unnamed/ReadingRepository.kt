package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipFile

/**
 * The registry of the imported Yomitan dictionaries (registry.json under the dictionaries
 * directory): the dictionaries, the order of each section and the two display flags.
 */
object ReadingRepository {
    @JvmField val mutex = Mutex()
    val registryLock: Mutex get() = mutex

    /** Strips bracketed parts and version numbers from a dictionary name before names are compared. */
    @JvmField val nameCleanup = Regex("""\s*(\[[^\]]*]|\([^)]*\)|v?\d+(\.\d+)+)\s*""")

    @JvmStatic
    fun dictionariesRoot(context: Context): File = File(context.filesDir, "yomitan")

    @JvmStatic fun getDictionaryDir(context: Context): File = dictionariesRoot(context)

    @JvmStatic
    fun dictionaryDir(context: Context, name: String): File = File(dictionariesRoot(context), name)

    private fun registryFile(context: Context) = File(dictionariesRoot(context), "registry.json")

    /** The stored registry; an empty one when nothing was stored or it can't be read. */
    @JvmStatic
    @Synchronized
    fun load(context: Context): YomitanRegistry {
        val file = registryFile(context)
        if (!file.isFile) return YomitanRegistry()
        return try {
            decodeRegistry(JSONObject(file.readText()))
        } catch (e: Exception) {
            YomitanRegistry()
        }
    }

    @JvmStatic fun loadRegistry(context: Context): YomitanRegistry = load(context)
    @JvmStatic fun loadState(context: Context): YomitanRegistry = load(context)
    @JvmStatic fun loadDictionaries(context: Context): YomitanRegistry = load(context)
    @JvmStatic fun getRegistry(context: Context): YomitanRegistry = load(context)
    @JvmStatic fun loadConfig(context: Context): YomitanRegistry = load(context)

    @JvmStatic
    @Synchronized
    fun save(context: Context, registry: YomitanRegistry) {
        val file = registryFile(context)
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.writeText(encodeRegistry(registry).toString())
        if (!tmp.renameTo(file)) {
            file.delete()
            tmp.renameTo(file)
        }
    }

    @JvmStatic fun saveRegistry(context: Context, registry: YomitanRegistry) = save(context, registry)
    @JvmStatic fun saveConfig(context: Context, registry: YomitanRegistry) = save(context, registry)

    /** The record stored in the meta file of the dictionary [id], or null when it has none. */
    @JvmStatic
    fun lookup(context: Context, id: String): DictionaryEntryRecord? {
        val meta = File(dictionaryDir(context, id), "meta.json")
        if (!meta.isFile) return null
        return try {
            decodeRecord(JSONObject(meta.readText()))
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun encodeMeta(record: DictionaryEntryRecord): String = encodeRecord(record).toString()

    @JvmStatic
    fun writeMeta(dir: File, meta: String) {
        dir.mkdirs()
        File(dir, "meta.json").writeText(meta)
    }

    /** The registry with [record] in place of [previous] (appended when there was none). */
    @JvmStatic
    fun withEntry(registry: YomitanRegistry, record: DictionaryEntryRecord, previous: DictionaryEntryRecord?): YomitanRegistry {
        val list = ArrayList(registry.dictionaries)
        val at = if (previous == null) -1 else list.indexOfFirst { it.id == previous.id }
        if (at >= 0) list[at] = record else list.add(record)
        return registry.copy(dictionaries = list)
    }

    /** Removes the dictionary [id] from the registry, its files and its rows in the database. */
    suspend fun deleteDictionary(context: Context, id: String) {
        mutex.lock()
        try {
            val registry = load(context)
            val removed = registry.dictionaries.filter { it.id == id }
            val titles = removed.map { it.title }.toSet()
            save(context, registry.copy(
                dictionaries = registry.dictionaries.filter { it.id != id },
                sectionOrder = registry.sectionOrder.mapValues { (_, names) -> names.filter { it !in titles } },
            ))
            dictionaryDir(context, id).deleteRecursively()
        } finally {
            mutex.unlock()
        }
        DictionaryDatabaseOpener.deleteDictionary(context, id)
    }

    /** Copies the archive at [uri] into the cache and imports it as one dictionary. */
    suspend fun importArchive(context: Context, uri: Uri): SyncOutcome {
        val dir = File(context.cacheDir, "yomitan-import").apply { mkdirs() }
        val archive = File.createTempFile("import", ".zip", dir)
        try {
            val input = context.contentResolver.openInputStream(uri) ?: return SyncOutcome.Invalid("Cannot open $uri")
            input.use { stream -> archive.outputStream().use { stream.copyTo(it) } }
            return importZipDictionary(archive, context, null, "", true)
        } finally {
            archive.delete()
        }
    }

    /** The parts of a Yomitan dictionary archive: its index.json and the names of its banks and media files. */
    class ScannedZip(
        @JvmField val index: JSONObject,
        @JvmField val banks: List<String>,
        @JvmField val media: List<String>,
    ) {
        val title: String get() = index.optString("title")
        val revision: String? get() = if (index.isNull("revision")) null else index.optString("revision")
    }

    /** Reads index.json and lists the banks; an archive without index.json is no dictionary. */
    @JvmStatic
    fun scanZip(zipFile: ZipFile): ScannedZip {
        val indexEntry = zipFile.getEntry("index.json") ?: throw InvalidDictionaryException("No index.json in the archive")
        val index = try {
            JSONObject(zipFile.getInputStream(indexEntry).use { String(it.readBytes(), Charsets.UTF_8) })
        } catch (e: Exception) {
            throw InvalidDictionaryException("index.json is not valid JSON", e)
        }
        if (index.optString("title").isEmpty()) throw InvalidDictionaryException("index.json has no title")
        val banks = ArrayList<String>()
        val media = ArrayList<String>()
        for (entry in zipFile.entries()) {
            if (entry.isDirectory || entry.name == "index.json") continue
            if (BANK.matches(entry.name)) banks.add(entry.name) else if (!entry.name.endsWith(".json")) media.add(entry.name)
        }
        return ScannedZip(index, banks, media)
    }

    private val BANK = Regex("""(term|term_meta|kanji|kanji_meta|tag)_bank_\d+\.json""")

    /** Ingests the scanned archive as the dictionary [digest] and adds it to the registry. */
    suspend fun importDictionary(context: Context, dictionaryFile: File, digest: String, zip: ScannedZip): SyncOutcome {
        val existing = load(context).dictionaries
        if (existing.any { it.title == zip.title && it.revision == zip.revision }) return SyncOutcome.Duplicate(zip.title)
        return importDictionaryRecord(context, dictionaryFile, digest, zip, null, "", true)
    }

    /**
     * Ingests the scanned archive as the dictionary [digest]; with [previous], the new record takes
     * over its place, display name, colour, note and update setting, and the old data is dropped.
     * [prefix] and [enabled] are taken as the update path passes them and not used here.
     */
    suspend fun importDictionaryRecord(
        context: Context,
        dictionaryFile: File,
        digest: String,
        zip: ScannedZip,
        previous: DictionaryEntryRecord?,
        prefix: String,
        enabled: Boolean,
    ): SyncOutcome {
        val id = digest
        val categories = LinkedHashSet<YomitanCategory>()
        var count = 0
        DictionaryDatabaseOpener.lock.lock()
        try {
            val db = DictionaryDatabaseOpener.openDatabase(context)
            DictionaryDatabaseOpener.deleteDictionary(context, id)
            db.beginTransaction()
            try {
                ZipFile(dictionaryFile).use { file ->
                    for (name in zip.banks) {
                        val rows = JSONArray(file.getInputStream(file.getEntry(name)).use { String(it.readBytes(), Charsets.UTF_8) })
                        count += YomitanBankReader(db, id, categories).read(name.substringBefore("_bank_"), rows)
                    }
                    for (name in zip.media) {
                        val content = file.getInputStream(file.getEntry(name)).use { it.readBytes() }
                        db.execSQL("INSERT INTO media (dict_id, path, content) VALUES (?, ?, ?)", arrayOf<Any>(id, name, content))
                    }
                }
                db.execSQL("INSERT OR REPLACE INTO ingested_dicts (dict_id) VALUES (?)", arrayOf(id))
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } catch (e: Exception) {
            DictionaryDatabaseOpener.lock.unlock()
            DictionaryDatabaseOpener.deleteDictionary(context, id)
            return SyncOutcome.Invalid(e.message ?: e.javaClass.simpleName)
        }
        DictionaryDatabaseOpener.lock.unlock()
        val index = zip.index
        fun text(name: String): String? = if (index.isNull(name)) null else index.optString(name).takeIf { it.isNotEmpty() }
        val now = System.currentTimeMillis()
        val record = DictionaryEntryRecord(
            id, zip.title, zip.revision, previous?.note ?: text("sourceLanguage"), text("targetLanguage"), count,
            YomitanCategory.entries.filter { it in categories }, previous?.importedAt ?: now, now, text("attribution"),
            text("url"), previous?.displayName, text("description"), previous?.color, index.optBoolean("isUpdatable"), text("indexUrl"),
            text("downloadUrl"), previous?.autoUpdate ?: true, previous?.note,
        )
        val dir = dictionaryDir(context, id)
        writeMeta(dir, encodeMeta(record))
        mutex.lock()
        try {
            save(context, withEntry(load(context), record, previous))
        } finally {
            mutex.unlock()
        }
        if (previous != null && previous.id != id) {
            dictionaryDir(context, previous.id).deleteRecursively()
            DictionaryDatabaseOpener.deleteDictionary(context, previous.id)
        }
        DictionaryDatabaseOpener.refresh()
        return SyncOutcome.ImportDone(dir)
    }

    private fun encodeRegistry(registry: YomitanRegistry): JSONObject {
        val dictionaries = JSONArray()
        for (record in registry.dictionaries) dictionaries.put(encodeRecord(record))
        val order = JSONObject()
        for ((section, names) in registry.sectionOrder) order.put(section, JSONArray(names))
        return JSONObject()
            .put("dictionaries", dictionaries)
            .put("sectionOrder", order)
            .put("termsSingleDictionary", registry.termsSingleDictionary)
            .put("dictionaryStyling", registry.dictionaryStyling)
    }

    private fun decodeRegistry(json: JSONObject): YomitanRegistry {
        val dictionaries = ArrayList<DictionaryEntryRecord>()
        val array = json.optJSONArray("dictionaries") ?: JSONArray()
        for (i in 0 until array.length()) dictionaries.add(decodeRecord(array.getJSONObject(i)))
        val order = LinkedHashMap<String, List<String>>()
        val orderJson = json.optJSONObject("sectionOrder") ?: JSONObject()
        for (key in orderJson.keys()) {
            val names = orderJson.getJSONArray(key)
            order[key] = (0 until names.length()).map { names.getString(it) }
        }
        return YomitanRegistry(dictionaries, order, json.optBoolean("termsSingleDictionary", false), json.optBoolean("dictionaryStyling", true))
    }

    private fun encodeRecord(record: DictionaryEntryRecord): JSONObject = JSONObject()
        .put("id", record.id)
        .put("title", record.title)
        .put("revision", record.revision)
        .put("sourceLang", record.sourceLang)
        .put("targetLang", record.targetLang)
        .put("entryCount", record.entryCount)
        .put("languages", JSONArray(record.languages.map { it.name }))
        .put("importedAt", record.importedAt)
        .put("updatedAt", record.updatedAt)
        .put("attribution", record.attribution)
        .put("url", record.url)
        .put("displayName", record.displayName)
        .put("description", record.description)
        .put("color", record.color as Any?)
        .put("outdated", record.outdated)
        .put("updateUrl", record.updateUrl)
        .put("downloadUrl", record.downloadUrl)
        .put("autoUpdate", record.autoUpdate)
        .put("note", record.note)

    private fun JSONObject.string(name: String): String? = if (isNull(name)) null else optString(name)

    private fun decodeRecord(json: JSONObject): DictionaryEntryRecord {
        val names = json.optJSONArray("languages") ?: JSONArray()
        val languages = (0 until names.length()).mapNotNull { i ->
            YomitanCategory.entries.firstOrNull { it.name == names.getString(i) }
        }
        return DictionaryEntryRecord(
            json.getString("id"),
            json.getString("title"),
            json.string("revision"),
            json.string("sourceLang"),
            json.string("targetLang"),
            json.optInt("entryCount"),
            languages,
            json.optLong("importedAt"),
            json.optLong("updatedAt"),
            json.string("attribution"),
            json.string("url"),
            json.string("displayName"),
            json.string("description"),
            if (json.isNull("color")) null else json.getInt("color"),
            json.optBoolean("outdated", false),
            json.string("updateUrl"),
            json.string("downloadUrl"),
            json.optBoolean("autoUpdate", true),
            json.string("note"),
        )
    }
}

typealias DictionaryRepository = ReadingRepository

// The names under which callers read the registry's fields.
val YomitanRegistry.entries: List<DictionaryEntryRecord> get() = dictionaries
val YomitanRegistry.orders: Map<String, List<String>> get() = sectionOrder
val YomitanRegistry.singleDictionaryMode: Boolean get() = termsSingleDictionary
val YomitanRegistry.stylingEnabled: Boolean get() = dictionaryStyling

fun YomitanRegistry.copy(
    dictionaries: List<DictionaryEntryRecord> = this.dictionaries,
    sectionOrder: Map<String, List<String>> = this.sectionOrder,
    termsSingleDictionary: Boolean = this.termsSingleDictionary,
    dictionaryStyling: Boolean = this.dictionaryStyling,
    entries: List<DictionaryEntryRecord> = dictionaries,
    orders: Map<String, List<String>> = sectionOrder,
): YomitanRegistry = YomitanRegistry(entries, orders, termsSingleDictionary, dictionaryStyling)

typealias InstalledDictionary = DictionaryEntryRecord

// The names under which callers read a record's fields.
val DictionaryEntryRecord.indexUrl: String? get() = updateUrl
val DictionaryEntryRecord.updatable: Boolean get() = updateUrl != null
val DictionaryEntryRecord.name: String get() = title
val DictionaryEntryRecord.word: String get() = title
val DictionaryEntryRecord.label: String? get() = displayName
val DictionaryEntryRecord.rank: Int? get() = color

fun DictionaryEntryRecord.copy(
    title: String = this.title,
    revision: String? = this.revision,
    entryCount: Int = this.entryCount,
    languages: List<YomitanCategory> = this.languages,
    updatedAt: Long = this.updatedAt,
    label: String? = this.displayName,
    description: String? = this.description,
    rank: Int? = this.color,
    outdated: Boolean = this.outdated,
    updateUrl: String? = this.updateUrl,
    downloadUrl: String? = this.downloadUrl,
    autoUpdate: Boolean = this.autoUpdate,
    note: String? = this.sourceLang,
): DictionaryEntryRecord = DictionaryEntryRecord(
    id, title, revision, note, targetLang, entryCount, languages, importedAt, updatedAt,
    attribution, url, label, description, rank, outdated, updateUrl, downloadUrl, autoUpdate, note,
)

/** The hex SHA-256 of a file's bytes. */
internal fun digestDirectory(file: File): String {
    val digest = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            digest.update(buffer, 0, n)
        }
    }
    return digest.digest().joinToString("") { "%02x".format(it) }
}

class InvalidDictionaryException(message: String, cause: Throwable? = null) : Exception(message, cause)

typealias ImportFailure = SyncOutcome.Invalid
