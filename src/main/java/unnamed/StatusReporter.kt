package unnamed

/** The installer's dialog and message callbacks, under the name TranslationModelInstaller uses. */
typealias StatusReporter = DialogCallbacks
