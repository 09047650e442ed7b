package unnamed

/** No audio source could give a clip for the request, or the speech engine is not there. */
object TtsLoadIdle : TtsLoadResult {
    override fun toString(): String = "NoModel"
}

/** The language is not supported by the source; reason names its engine, or is null. */
class TtsLoadFailed(@JvmField val reason: String?) : TtsLoadResult {
    override fun toString(): String = "Unsupported(reason=$reason)"
}

typealias NoModelResult = TtsLoadIdle

typealias SpeechUnavailable = TtsLoadIdle

typealias SpeechFailure = TtsLoadFailed

/** A source's playback result; the same results as a load. */
typealias PlaybackResult = TtsLoadResult

/** A clip that could not be had or played; recoverable when another try may work. */
typealias NoAudio = FailedResult3

/** The clip was spoken (or the request was no longer current). */
object SpeechSuccess : TtsLoadResult
