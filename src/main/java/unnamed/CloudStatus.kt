package unnamed

/** Holder of the cloud account screen's status, as the sign-in code reads it. */
object WebViewActivity {
    /** The status line of the cloud account screen. */
    sealed class Status {
        /** The server could not be reached or takes no new accounts offline. */
        class Offline(val kind: OfflineKind) : Status()
    }
}

/** Why the cloud is offline for this screen. */
enum class OfflineKind { Network }
