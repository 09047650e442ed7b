package unnamed

/** The container format recognised from the first bytes of downloaded audio. */
enum class AudioContainer {
    WAV, OGG, M4A, MP3;

    /** The file extension a clip of this format is cached under. */
    val extension: String get() = name.lowercase()
}
