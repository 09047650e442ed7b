@file:JvmName("PosVocabularyKt")

package com.lorvirix.model

/**
 * True if any sense carries a fixed multi-word phrase POS code
 * (see [isExpressionPos]).
 */
fun expressionFrom(senses: List<Sense>): Boolean =
    senses.any { isExpressionPos(it.partsOfSpeech) }

/**
 * True if any of [partsOfSpeech] canonicalizes to one of the fixed
 * multi-word-phrase codes: [PosVocabulary.PosCode.EXPRESSION] /
 * [PosVocabulary.PosCode.PHRASE] / [PosVocabulary.PosCode.PROVERB].
 *
 * `partsOfSpeech` holds raw strings; these only become enum codes at the
 * [PosVocabulary.canonical] boundary, so the predicate compares
 * canonicalized values rather than string literals.
 */
fun isExpressionPos(partsOfSpeech: List<String>): Boolean =
    partsOfSpeech.any {
        // An unrecognized token canonicalizes to null, which matches none of the three codes, so
        // it never marks a sense as an expression.
        PosVocabulary.canonical(it).let { code ->
            code == PosVocabulary.PosCode.EXPRESSION ||
                code == PosVocabulary.PosCode.PHRASE ||
                code == PosVocabulary.PosCode.PROVERB
        }
    }
