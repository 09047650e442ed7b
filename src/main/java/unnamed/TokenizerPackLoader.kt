package unnamed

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
    val outcome = TextSegmenter.engineFor(context.applicationContext, language).init()
    // Every outcome other than TokenizerReady throws IllegalStateException, so startupState.result
    // is set only on success.
    when (outcome) {
        is TokenizerReady -> {
            val applicationContext = context.applicationContext
            val prefs = ContextCtor(context.applicationContext).load()
            // reDownloading is true when the language profile has no ocrPack.
            startupState.result = OcrPackPrimer.ensureOcrPack(
                context = applicationContext,
                language = language,
                prefs = prefs,
                onPackDownloadGate = onPackDownloadGate,
                onServiceVisibility = onServiceVisibility,
                reDownloading = LanguageProfiles.getProfile(language).ocrPack == null,
            )
        }
        is TokenizerMissing -> error(
            "Pack for ${language.code} missing after download \u2014 install flow did not persist files",
        )
        is TokenizerCorrupt -> {
            // The corrupt files are deleted before throwing, so a later attempt cannot reuse them.
            PackFiles.deletePack(context.applicationContext, language)
            error(
                "Pack for ${language.code} is corrupt: ${outcome.reason}",
            )
        }
        is TokenizerFailed -> error(
            "Tokenizer init failed for ${language.code}: ${outcome.t}. Pack is installed; try again.",
        )
    }
}
