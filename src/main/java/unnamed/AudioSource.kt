package unnamed

import android.content.Context

/** The request an [AudioSource] serves; the online voice service names it AudioRequest. */
typealias AudioRequest = ModelRequest

/** A stored clip choice, as the local database labels it. */
typealias StoredClip = ExplicitSource

typealias AudioLanguage = Category2

/** Word or sentence, as the request's kind. */
typealias RequestKind = SpeechUnit

/**
 * A place word or sentence audio comes from: the device's speech engine, the online voice
 * service, the imported word-audio database or the captured game audio.
 */
interface AudioSource {
    val id: String

    fun displayName(context: Context): String

    /** Whether the source serves requests of this kind at all. */
    fun supports(request: ModelRequest): Boolean = true

    /** Whether the source can be used now (installed, imported, configured). */
    fun isSupported(context: Context): Boolean = true

    fun needsSetup(context: Context): Boolean = false

    val requiresNetwork: Boolean
        get() = false

    /** Whether a lookup through this source is time-limited: the sources that go over the network. */
    fun needsTimeout(): Boolean = requiresNetwork

    val isDownloadable: Boolean
        get() = false

    suspend fun candidates(context: Context, request: ModelRequest): List<AudioCandidate>

    /** The candidate used when the user has picked none. */
    suspend fun resolveVoice(context: Context, request: ModelRequest): AudioCandidate?

    /** Loads and plays the candidate's clip; isCurrent tells whether the request still stands. */
    suspend fun fetchAudio(
        context: Context,
        candidate: AudioCandidate,
        request: ModelRequest,
        autoplay: Boolean,
        isCurrent: (() -> Boolean)?,
    ): TtsLoadResult

    /** The clip as a file (or handle) for a card. */
    suspend fun fetchAudioFile(context: Context, candidate: AudioCandidate, request: ModelRequest): Any?

    /** The label of a stored clip choice. */
    suspend fun resolveVoiceName(context: Context, source: ExplicitSource, language: Category2): String =
        displayName(context)
}

/** Builds a candidate by parameter name; what is left out stays null. */
fun AudioCandidate(
    sourceId: String,
    key: String,
    title: ResolvableText,
    subtitle: ResolvableText? = null,
    locator: String? = null,
    attribution: Attribution? = null,
): AudioCandidate = AudioCandidate(sourceId, key, title, subtitle, attribution, locator)
