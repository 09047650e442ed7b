package unnamed

/** Told about a camera session's events. */
interface SessionListener
