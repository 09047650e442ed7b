package com.lorvirix.model

/**
 * The senses one imported dictionary gives for an entry, with that dictionary's name, accent
 * colour and id (empty when unknown).
 */
data class ImportedSenseGroup(
    val source: String,
    val senses: List<ImportedSense>,
    val accentColor: Int? = null,
    val dictId: String = "",
)
