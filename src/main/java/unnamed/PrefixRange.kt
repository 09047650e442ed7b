package unnamed

/** Bounds for prefix queries of the form `text >= prefix AND text < upper`. */
object PrefixRange {
    /**
     * The smallest string above every string that starts with [prefix]: the prefix with its last
     * character raised by one, after dropping trailing characters that cannot be raised. Null when
     * there is none (an empty prefix, or one made only of U+FFFF).
     */
    @JvmStatic
    fun upperBound(prefix: String): String? {
        var end = prefix.length
        while (end > 0 && prefix[end - 1] == Char.MAX_VALUE) end--
        if (end == 0) return null
        return prefix.substring(0, end - 1) + (prefix[end - 1] + 1)
    }
}

/** [PrefixRange.upperBound] under the name the prefix search calls it. */
fun prefixUpperBound(prefix: String): String? = PrefixRange.upperBound(prefix)
