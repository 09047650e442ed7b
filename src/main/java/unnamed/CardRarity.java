/*
 * Three rarity levels, declared in the order NEUTRAL, COMMON, STARS.
 */
package unnamed;

public enum CardRarity {
    NEUTRAL,
    COMMON,
    STARS;

    CardRarity() { }
}
