package unnamed

/** No audio source could give a clip for the request. */
object NoModelResult : TtsLoadResult {
    override fun toString(): String = "NoModel"
}

/** A source's playback result; the same results as a load. */
typealias PlaybackResult = TtsLoadResult

/** A clip that could not be had or played; recoverable when another try may work. */
typealias NoAudio = FailedResult3

/** What speaking a text through the device's speech engine came to. */
sealed interface AudioSpeakResult

object SpeechSuccess : AudioSpeakResult

class SpeechFailure(val reason: String) : AudioSpeakResult

object SpeechUnavailable : AudioSpeakResult
