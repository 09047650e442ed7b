package unnamed

/** The checksum a multi-part model's sentinel holds: the parts' SHA-256 values in catalog order. */
object PartChecksums {
    @JvmStatic
    fun combined(parts: List<CatalogFile>): String = parts.joinToString(",") { it.sha256 }
}
