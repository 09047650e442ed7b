package unnamed

/** One row of a Yomitan frequency table: the reading it is for (null for every reading), its dictionary, display text and rank value. */
class FrequencyEntry(
    val reading: String?,
    val dictId: String,
    val display: String,
    val value: Double?,
)
