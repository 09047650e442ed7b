/*
 * Holds one entry's readings and meanings as two separate lists.
 */
package com.lorvirix.model

data class HanziEntry(
    val readings: List<String>,
    val meanings: List<String>
)
