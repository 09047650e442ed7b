package unnamed

/** The local-audio import reads the importer's files under this name. */
typealias LocalAudioFiles = LocalAudioImporter
