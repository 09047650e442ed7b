package unnamed

/** What the language manager screen asks of its host: reload, its messages and state, downloads and help. */
interface LanguageManagerCallbacks {
    fun reload()

    fun messages(): UiMessages

    fun currentState(): UiState

    fun onDownloadRequested(pack: LanguagePack, explanation: ExtraInfo?)

    fun showHelp()
}

/** The language manager's actions; a download names the pack key, its variant (null: the default) and the file it expects. */
interface LanguageManagerActions {
    fun reload()

    fun messages(): UiMessages

    fun currentState(): UiState

    fun startDownload(key: String, variant: String?, label: String, sizeBytes: Long, checksum: String, explanation: ExtraInfo?)

    fun showHelp()
}

/** The language manager screen's state holder, which carries the screen's actions. */
class LanguageManagerScreenState(@JvmField val actions: LanguageManagerActions)

/** The one-off messages the language manager screen shows (toasts and download errors), as a flow. */
typealias UiMessages = kotlinx.coroutines.flow.Flow<String>

/** The language manager screen's state: the packs it lists. */
class UiState(@JvmField val packs: List<LanguagePack>)
