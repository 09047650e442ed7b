package unnamed

import kotlin.coroutines.Continuation

/**
 * Initializes the tokenizer for [language]. When it is ready, runs
 * [OcrPackPrimer.ensureOcrPack] and stores its outcome in [StartupState.result];
 * otherwise throws with the reason the pack could not be used.
 */
internal suspend fun loadTokenizerPack(
    setup: LanguagePackSetup,
    language: Category2,
    startupState: StartupState,
    onPackDownloadGate: (suspend () -> PackDownloadGate)?,
    onServiceVisibility: ((Boolean) -> Unit)?,
) {
    val context = setup.context
    val outcome = LanguageEngineRegistry.getEngine(context.applicationContext, language).loadDictionary()
    // Every outcome other than TokenizerReady throws IllegalStateException, so startupState.result
    // is set only on success.
    when (outcome) {
        is TokenizerReady -> {
            val applicationContext = context.applicationContext
            val prefs = AppSettings(context.applicationContext)
            // reDownloading is true when the language profile has no ocrPack.
            startupState.result = OcrPackPrimer.ensureOcrPack(
                context = applicationContext,
                language = language,
                prefs = prefs,
                onPackDownloadGate = onPackDownloadGate,
                onServiceVisibility = onServiceVisibility,
                reDownloading = LanguageProfiles.getProfile(language).defaultPack == null,
            )
        }
        is TokenizerMissing -> error(
            "Pack for ${language.code} missing after download \u2014 install flow did not persist files",
        )
        is TokenizerCorrupt -> {
            // The corrupt files are deleted before throwing, so a later attempt cannot reuse them.
            SuspendHelper.uninstall(context.applicationContext, language)
            error(
                "Pack for ${language.code} is corrupt: ${outcome.reason}",
            )
        }
        is TokenizerFailed -> error(
            "Tokenizer init failed for ${language.code}: ${outcome.reason}. Pack is installed; try again.",
        )
    }
}

/** The pack loading of the language setup (LanguageSetupTask), as a suspend block. */
class TokenizerPackLoader(
    private val setup: LanguagePackSetup,
    private val language: Category2,
    private val startupState: StartupState,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = loadTokenizerPack(setup, language, startupState, null, null)
}

/** What the language setup answers before an OCR pack is downloaded. */
enum class PackDownloadGate {
    DOWNLOAD,
    SKIP,
}

typealias LanguagePackSetup = LanguageListBuilder

/** The language setup's flag whether the OCR models were made ready (a BooleanRef). */
typealias StartupState = qr2

internal var StartupState.result: Boolean
    get() = a
    set(value) {
        a = value
    }

typealias TokenizerReady = PreloadOk
typealias TokenizerMissing = PackMissing
typealias TokenizerCorrupt = PackCorrupt
typealias TokenizerFailed = WarmUpFailed
