package unnamed

/** How a request to an OpenAI-compatible service authenticates: keyless, or with the stored API key. */
interface AuthCredentials {
    object NONE : AuthCredentials

    data class Key(val key: String) : AuthCredentials {
        /** The key, as the chat call reads it. */
        val value: String get() = key
    }
}
