package com.lorvirix.model

/**
 * One chunk of a text result. [isSeparator] marks a separator segment placed
 * between two units or lines.
 */
data class TextSegment(
    val text: String,
    val isSeparator: Boolean = false,
)
