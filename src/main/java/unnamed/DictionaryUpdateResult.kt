package unnamed

/** What a dictionary update (DictionaryUpdateJob) ends in besides DictionaryUpdateApplied, InsufficientSpace and SkippedResult. */
sealed interface DictionaryUpdateResult {
    /** Nothing was updated: no download URL, or the download or the import failed. */
    object None : DictionaryUpdateResult

    /** Downloaded while the app was busy; the update waits for a later run. */
    object Deferred : DictionaryUpdateResult
}

// The names under which DictionaryUpdateJob reads the import's outcomes and gives its own.
typealias SyncApplied = SyncOutcome.ImportDone
val SyncOutcome.ImportDone.details: java.io.File get() = target
typealias SyncNeedsSpace = SyncOutcome.NoSpace
val SyncOutcome.NoSpace.requiredBytes: Long get() = required
val SyncOutcome.NoSpace.availableBytes: Long get() = available
typealias DictionaryUpdateApplied = UpdateInstalled
typealias SkippedResult = SkippedOutcome

/** Hands a download's progress on to [onProgress], if any; [kind] is the caller's case. */
class ProgressAdapter(private val kind: Int, private val onProgress: Transformer<Any?, Any?>?) : Transformer<Any?, Any?> {
    override fun transform(obj: Any?): Any? = onProgress?.transform(obj)
}
