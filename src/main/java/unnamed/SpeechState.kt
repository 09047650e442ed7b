package unnamed

// A speech player's state (idle, loading, playing) is PlaybackState.
typealias SpeechState = PlaybackState
