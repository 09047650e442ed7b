package unnamed

// Suspend block that forwards to DataLoader.load().
val loadDataCall: suspend () -> Any? = { DataLoader.load() }
