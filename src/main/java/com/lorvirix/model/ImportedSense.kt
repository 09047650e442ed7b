/*
 * Holds one imported definition with its part of speech and an optional row id.
 */
package com.lorvirix.model

data class ImportedSense(
    val definition: String,
    val pos: String = "",
    val scRowid: Long? = null
)
