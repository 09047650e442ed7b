package unnamed

/** The outcome of a language-pack install: [Installed], [FailedResult] or [CancelledResult]. */
typealias InstallResult = FailureMarker

object Installed : FailureMarker

object CancelledResult : FailureMarker

/** Install progress sent once the pack's zip is downloaded and its SHA-256 is being checked. */
typealias VerifyingTransformer = DownloadVerifying

/** Install progress sent while the pack's zip is being extracted. */
val ExtractingTransformer: DownloadExtracting get() = DownloadExtracting.INSTANCE
