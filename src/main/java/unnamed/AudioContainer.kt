package unnamed

/** The container format recognised from the first bytes of downloaded audio. */
enum class AudioContainer { WAV, OGG, M4A, MP3 }
