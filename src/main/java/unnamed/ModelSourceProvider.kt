package unnamed

import android.content.Context

/** The audio sources, in the order the settings and the picker show them. */
object ModelSourceProvider {
    @JvmField
    val SOURCES: List<AudioSource> = listOf(TtsAudioSource, OnlineTtsSource, LocalAudioSource, GameAudioSource)

    @JvmField
    val sources: List<AudioSource> = SOURCES

    @JvmStatic
    fun forSourceId(sourceId: String): AudioSource = SOURCES.first { it.id == sourceId }

    /** The sources that can be used now, in [SOURCES] order: the default list a request tries. */
    @JvmStatic
    fun forContext(context: Context): List<AudioSource> = SOURCES.filter { it.isSupported(context) }

    /** [forContext] and [forSourceId], as the speech player and its references read them. */
    @JvmStatic
    fun enabledInOrder(context: Context): List<AudioSource> = forContext(context)

    @JvmStatic
    fun sourceFor(sourceId: String): AudioSource = forSourceId(sourceId)

    @JvmStatic
    fun forName(sourceId: String): AudioSource = forSourceId(sourceId)

    /**
     * [forContext] with the online voice ahead of the device's, as the provider chain reads it: a
     * picked online voice plays first, the device's voice when none is picked (the order of
     * OnlineTtsLoader.loadFromSettings).
     */
    @JvmStatic
    fun providers(context: Context): List<AudioSource> = forContext(context).sortedBy { it !== OnlineTtsSource }
}
