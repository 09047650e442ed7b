package unnamed

/** What a cloud terms request came to. */
sealed class TermsResult {
    /** The server could not be reached. */
    object Unreachable : TermsResult()
}

/** The terms are accepted (or were given). */
object TermsAccepted : TermsResult()

/** The terms changed; version is the one to accept now. */
class TermsOutdated(@JvmField val version: String?) : TermsResult()

object TermsUnauthorized : TermsResult()

/** The cloud service has closed; message is the server's reason. */
class ServiceClosedTerms(@JvmField val message: String?) : TermsResult()

object TermsUnknown : TermsResult()
