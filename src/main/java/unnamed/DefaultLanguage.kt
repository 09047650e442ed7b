package unnamed

/** The camera session reads GroupTranslator's shared translation cache as DefaultLanguage.fallback. */
typealias DefaultLanguage = ServiceNotifications
