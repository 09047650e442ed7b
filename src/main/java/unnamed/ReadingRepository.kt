package unnamed

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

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
        .put("color", record.color)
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

// The names under which callers read a record's fields.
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
    note: String? = this.note,
): DictionaryEntryRecord = DictionaryEntryRecord(
    id, title, revision, sourceLang, targetLang, entryCount, languages, importedAt, updatedAt,
    attribution, url, label, description, rank, outdated, updateUrl, downloadUrl, autoUpdate, note,
)
