package unnamed

import java.io.IOException

/** The keyless Google endpoint answered with an HTTP error; [status] is its code. */
class LingvaException(message: String, @JvmField val status: Int) : IOException(message)
