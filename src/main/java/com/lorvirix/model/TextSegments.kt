package com.lorvirix.model

/**
 * Builds segment lists from group texts, lines or a whole text.
 */
object TextSegments {
    /** Separator placed between two group texts. */
    const val GROUP_SEPARATOR = "\n\n"
    const val LINE_SEPARATOR = "\n"

    /** Non-blank group texts only, joined by [GROUP_SEPARATOR] separator segments. */
    fun ofGroupTexts(groupTexts: List<String>): List<TextSegment> {
        val out = mutableListOf<TextSegment>()
        groupTexts.forEach { group ->
            if (!group.isBlank()) {
                if (out.isNotEmpty()) out.add(TextSegment(GROUP_SEPARATOR, isSeparator = true))
                out.add(TextSegment(group))
            }
        }
        return out
    }

    /** Non-empty lines only, joined by [LINE_SEPARATOR] separator segments. */
    fun ofLines(lines: List<String>): List<TextSegment> {
        val out = mutableListOf<TextSegment>()
        for (line in lines) {
            // Only truly empty lines are skipped; whitespace-only lines stay, unlike the blank
            // groups dropped above.
            if (line.isEmpty()) continue
            if (out.isNotEmpty()) out.add(TextSegment(LINE_SEPARATOR, isSeparator = true))
            out.add(TextSegment(line))
        }
        return out
    }

    /**
     * Splitting "a\n\nb" gives a, empty, b; the empty line is dropped, so a run of blank lines
     * becomes one separator.
     */
    fun ofText(text: String): List<TextSegment> = ofLines(text.split('\n'))
}
