package unnamed

/** The first few names of a list for a message line, and how many more there are. */
class ListSummary(
    @JvmField val items: List<String>,
    @JvmField val moreCount: Int,
) {
    companion object {
        /** How many names a summary line shows before "and N more". */
        const val MAX_ITEMS = 3

        @JvmStatic
        fun of(names: List<String>): ListSummary =
            ListSummary(names.take(MAX_ITEMS), maxOf(0, names.size - MAX_ITEMS))
    }
}
