// Stands in for KOMORAN's kr.co.shineware.nlp.komoran.constant.DEFAULT_MODEL (KOMORAN is not on
// Maven Central): the bundled model choice.
package kr.co.shineware.nlp.komoran.constant;

public enum DEFAULT_MODEL {
    FULL,
    LIGHT
}
