package unnamed

/**
 * Receives the profile installer's outcome: the result code with its data (a Throwable for the
 * failure codes), and the note that the shipped profile is compressed.
 */
interface ProfileResultListener {
    fun onResult(diagnosticCode: Int, error: Any?)

    fun onProfileCompressed()
}
