package unnamed

/** Sends a test request with the given settings. */
interface ConnectionTester {
    suspend fun probe(first: String, second: String): Any?
}
