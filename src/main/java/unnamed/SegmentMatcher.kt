package unnamed

/** Splits a word's reading over its segments, each segment taking one of its possible readings. */
object SegmentMatcher {
    /**
     * Fills [result] from [index] on with the reading of each of [units], so that together they
     * make up [reading] from [position] on. A unit without known readings takes any non-empty
     * part. Readings are compared in hiragana. False when no split fits.
     */
    @JvmStatic
    fun match(units: List<AlignUnit>, reading: String, result: Array<String?>, index: Int, position: Int): Boolean {
        if (index == units.size) return position == reading.length
        val readings = units[index].dictReadings
        if (readings == null) {
            // A unit with unknown reading leaves at least one character to every later unit.
            val rest = units.size - index - 1
            for (end in position + 1..reading.length - rest) {
                result[index] = reading.substring(position, end)
                if (match(units, reading, result, index + 1, end)) return true
            }
        } else {
            for (candidate in readings) {
                val kana = toHiragana(candidate.toString())
                if (kana.isEmpty() || !reading.startsWith(kana, position)) continue
                result[index] = kana
                if (match(units, reading, result, index + 1, position + kana.length)) return true
            }
        }
        result[index] = null
        return false
    }

    private fun toHiragana(text: String): String =
        text.map { c -> if (c.code in 0x30A1..0x30F6) (c.code - 0x60).toChar() else c }.joinToString("")
}
