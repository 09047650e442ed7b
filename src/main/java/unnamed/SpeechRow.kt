package unnamed

/** The speech row of the settings summary: still loading, the engine and voice in use, or no speech at all. */
sealed class SpeechRow {
    object Loading : SpeechRow()

    data class Ready(val engineName: String?, val voiceLabel: String?) : SpeechRow()

    object Unavailable : SpeechRow()
}
