/*
 * Carries one translation request's grouped texts, source and target languages and flags; being
 * Serializable, each property's runtime type must be serializable too, and copy() keeps the
 * original requestToken.
 */
package com.lorvirix.model

import java.io.Serializable
import java.util.UUID
import unnamed.Category2

data class PendingTranslation(
    val groupTexts: List<String>,
    val sourceLangId: Category2,
    val targetLang: String,
    val isCapture: Boolean = false,
    val historySessionId: String? = null,
    val historyEligible: Boolean = false,
    val contextEligible: Boolean = false,
    // Per-request identity token; defaults to a fresh random UUID.
    val requestToken: String = UUID.randomUUID().toString(),
) : Serializable
