package unnamed

/** Which dictionary entry a resolved word points at. */
sealed interface EntryRef

/** An entry of an installed pack, by its numeric id. */
data class PackEntryRef(val id: Long) : EntryRef

/** An entry outside the packs, by its surface and its first headword's reading. */
data class HeadwordRef(val surface: String, val reading: String?) : EntryRef
