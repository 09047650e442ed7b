/*
 * Lists and plays word clips from the locally imported audio database. candidates queries the
 * entries table for the trimmed word, filters the rows by the request's fallback tag, ranks and
 * de-duplicates them, and turns each into a candidate whose key is "source/file". fetchAudioFile
 * parses that key back to export the clip into AudioFileCache, and fetchAudio plays the resulting
 * file. isSupported depends only on whether the database file exists, and resolveVoice takes the
 * top-ranked candidate.
 */
package unnamed

import android.content.Context
import com.lorvirix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Audio clips for single words, read from the locally imported audio database.
 * Not downloadable.
 */
object LocalAudioSource : AudioSource {
    override val id = "local_audio"

    override fun displayName(context: Context) =
        context.getString(R.string.audio_source_local_name)

    override fun isSupported(context: Context) = hasDatabase(context)

    override val isDownloadable = false

    override fun supports(request: AudioRequest) = request.kind == RequestKind.WORD

    /**
     * Turns a stored key into a voice label: a known source id maps to its SOURCE_LABELS entry, an
     * unknown id is shown as it is, and a key that does not parse falls back to this source's
     * display name.
     */
    override suspend fun resolveVoiceName(context: Context, clip: StoredClip, category: Category2): String {
        val spec = DictionarySources.parseSourceSpec(clip.key)
        val id = spec?.first
        return if (id != null) DictionarySources.SOURCE_LABELS[id] ?: id
        else displayName(context)
    }

    fun hasDatabase(context: Context): Boolean =
        LocalAudioImporter.databaseFile(context).isFile

    override suspend fun candidates(context: Context, request: AudioRequest): List<AudioCandidate> {
        // Only WORD requests are served; any other kind returns an empty list before the database
        // is opened.
        if (!supports(request)) return emptyList()
        val word = request.text.trim()
        val rows = LocalAudioDatabase.withDatabase(context, "rows of a word",
            emptyList()) { wordRows(it, word) }
        // Keep only rows whose tag matches the requested one; a missing tag
        // on either side keeps the row.
        val preferred = request.fallback?.takeUnless { it.isBlank() }
            ?.let(DictionarySources::kanaToHiragana)
        // Rows are ranked by whether they have a reading, then by indexOfSource order, then by
        // file name. distinctBy keeps the first row of each source/file pair, so when two rows
        // share that pair, the one with a reading wins over the one without.
        return rows
            .filter { row ->
                val tag = row.tag?.takeUnless { it.isBlank() }
                // Both the fallback and each row tag go through kanaToHiragana before the equality
                // check. A blank value on either side counts as missing, so that row passes.
                preferred == null || tag == null ||
                    DictionarySources.kanaToHiragana(tag) == preferred
            }
            .sortedWith(spokenFirst.thenComparing(sourceTag).thenComparing(filename))
            .distinctBy { "${it.source}/${it.file}" }
            .map { row ->
                AudioCandidate(
                    sourceId = "local_audio",
                    key = "${row.source}/${row.file}",
                    title = TextValue(DictionarySources.SOURCE_LABELS[row.source] ?: row.source),
                    subtitle = (row.detail?.takeUnless { it.isBlank() }
                        ?: row.fallbackDetail?.takeUnless { it.isBlank() })
                        ?.let(::TextValue),
                )
            }
    }

    override suspend fun fetchAudioFile(
        context: Context,
        candidate: AudioCandidate,
        request: AudioRequest,
    ): File? {
        // A cache hit returns at once; only a miss reaches the database.
        val cache = AudioFileCache(context)
        val cached = cache.cachedFile("local_audio", candidate.key)
        if (cached != null) return cached
        // Not cached yet: export the clip from the database.
        val spec = DictionarySources.parseSourceSpec(candidate.key) ?: return null
        // A key that parseSourceSpec cannot split gives null, meaning there is no file to play.
        val source = spec.first
        val filename = spec.second
        // Each exported clip is stored under this candidate, so the next call for the same key is
        // a cache hit.
        val saveToCache: suspend (File) -> File? = { cache.store(candidate, it) }
        return withContext(Dispatchers.IO) {
            // The export runs on the IO dispatcher, and a null result from it is returned
            // unchanged.
            LocalAudioDatabase.exportClip(context, source, filename, saveToCache)
        }
    }

    /** [fetchAudioFile], as its continuation re-enters it. */
    suspend fun loadAudio(context: Context, candidate: AudioCandidate, request: AudioRequest): File? =
        fetchAudioFile(context, candidate, request)

    override suspend fun resolveVoice(context: Context, request: AudioRequest): AudioCandidate? =
        candidates(context, request).firstOrNull()

    override suspend fun fetchAudio(
        context: Context,
        candidate: AudioCandidate,
        request: AudioRequest,
        isAutoplay: Boolean,
        onDone: (() -> Boolean)?,
    ): PlaybackResult {
        // A missing file becomes NoAudio(true) without any player being created.
        val file = fetchAudioFile(context, candidate, request) ?: return NoAudio(true)
        // Wrapped in a lambda so the player is only created when play invokes it.
        val openPlayer = { AudioPlayback.createPlayer(context, file) }
        return withContext(Dispatchers.IO) {
            AudioPlayback.play(file, openPlayer, isAutoplay, onDone, 15.85)
        }
    }

    /** The entries rows of the expression [word]. */
    private fun wordRows(db: android.database.sqlite.SQLiteDatabase, word: String): List<LocalAudioRow> =
        db.rawQuery(
            "SELECT expression, reading, source, speaker, display, file FROM entries WHERE expression = ?",
            arrayOf(word)
        ).use { c ->
            val rows = ArrayList<LocalAudioRow>()
            while (c.moveToNext()) {
                // Columns 2, 1, 3, 4 and 5 are passed in that order: source, reading, speaker,
                // display and file. The expression column is only used to filter the query and is
                // never read.
                rows.add(LocalAudioRow(c.getString(2), c.getString(1), c.getString(3), c.getString(4), c.getString(5)))
            }
            rows
        }

    // Rows that give a reading come before rows without one.
    private val spokenFirst: Comparator<LocalAudioRow> = compareBy { if (it.reading.isNullOrBlank()) 1 else 0 }
    /**
     * Sources are ordered by the position indexOfSource gives them.
     */
    private val sourceTag: Comparator<LocalAudioRow> = compareBy { DictionarySources.indexOfSource(it.source) }
    private val filename: Comparator<LocalAudioRow> = compareBy { it.file }
}

