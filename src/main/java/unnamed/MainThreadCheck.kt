package unnamed

// The main-thread check is MainThreadPoster's.
typealias MainThreadCheck = MainThreadPoster
