package unnamed

/** The audio sources, in the order the settings and the picker show them. */
object ModelSourceProvider {
    @JvmField
    val SOURCES: List<AudioSource> = listOf(TtsAudioSource, OnlineTtsSource, LocalAudioSource, GameAudioSource)

    @JvmField
    val sources: List<AudioSource> = SOURCES

    @JvmStatic
    fun forSourceId(sourceId: String): AudioSource = SOURCES.first { it.id == sourceId }
}
