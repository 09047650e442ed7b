package unnamed

// The task a future callback runs once the future succeeds is a plain Runnable.
typealias PendingTask = Runnable
