package unnamed

/** The progress dialog over the host window, read under this name by the background tasks. */
typealias ProgressController = DispatchTarget
