/*
 * Three match kinds, phrase, member and alternative, with ordinals 0 to 2.
 */
package unnamed;

public enum MatchKind {
    PHRASE,
    MEMBER,
    ALTERNATIVE,
}
