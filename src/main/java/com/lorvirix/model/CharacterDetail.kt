package com.lorvirix.model

/**
 * Details of one kanji or hanzi, with the language its meanings are in.
 */
interface CharacterDetail {
    val literal: Char
    val meaningsLang: String
}
