package com.lorvirix.model

import unnamed.Category2
import unnamed.ChineseVariant

/**
 * The language context a result was translated in: source language,
 * target language and the Chinese variant used.
 */
data class TranslationLangContext(
    val sourceLangId: Category2,
    val targetLang: String,
    val chineseVariant: ChineseVariant,
)
