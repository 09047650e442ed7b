package unnamed

/** The image importer reads the settings hub under this name; its callers read the field as AppSettings. */
typealias ImportSettings = AppSettings
