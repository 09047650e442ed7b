package com.lorvirix.model

import app.dictionary.DeinflectedForm

/**
 * The entries found for one lookup, with the deinflected forms that led to them.
 */
data class DictionaryResponse(
    val entries: List<DictionaryEntry>,
    val deinflection: List<DeinflectedForm> = emptyList(),
)
