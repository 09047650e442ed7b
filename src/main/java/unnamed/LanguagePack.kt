package unnamed

/** A downloadable language pack as the language manager lists it. */
class LanguagePack(
    @JvmField val key: String,
    @JvmField val variant: String,
    @JvmField val label: String,
    @JvmField val sizeBytes: Long,
    @JvmField val checksum: String,
)
