package unnamed

/**
 * The status line under a backend's row on the services screen. The kinds are a closed set:
 * [HiddenStatus], [LoadingStatus], [TextInfo], [Account2] and [Quota].
 */
abstract class BackendStatus {
    companion object {
        /** Shown while a status check runs. */
        @JvmField
        val UNKNOWN: BackendStatus = LoadingStatus

        /** The account or key the service needs, for a backend not set up yet. */
        @JvmStatic
        fun Account(requirement: ServiceAccountRequirement): BackendStatus = Account2(requirement)

        @JvmStatic
        fun TextInfo(textRes: Int, formatArgs: List<Any?> = emptyList()): BackendStatus =
            unnamed.TextInfo(textRes, formatArgs, null, 12)
    }
}

/** No status line. */
object HiddenStatus : BackendStatus()

object LoadingStatus : BackendStatus()

/** Read as ServiceStatus by the Gemini backend and as RowStatus by LorviRix Cloud. */
typealias ServiceStatus = BackendStatus

typealias RowStatus = BackendStatus

/** LorviRix Cloud's row when a key is stored: nothing to add under the title. */
val RowStatusReady: BackendStatus get() = HiddenStatus

fun TextInfo(textRes: Int, formatArgs: List<Any?> = emptyList(), tone: Tone = Tone.Neutral): TextInfo =
    TextInfo(textRes, formatArgs, tone, 8)

fun StatusMessage(textRes: Int, formatArgs: List<Any?> = emptyList()): BackendStatus = TextInfo(textRes, formatArgs)

fun RowStatusMessage(textRes: Int): BackendStatus = TextInfo(textRes)

/** The backend has no key yet: the row says which account it needs. */
fun NotConfigured(requirement: ServiceAccountRequirement): BackendStatus = Account2(requirement)

fun SetupRequired(requirement: ServiceAccountRequirement): BackendStatus = Account2(requirement)
