package com.lorvirix.model

/**
 * An example sentence of a sense and its translation (empty when there is none).
 */
data class Example(
    val text: String,
    val translation: String = "",
)
