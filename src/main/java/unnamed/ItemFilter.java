/*
 * Interface pairing a yes-or-no test with an integer rank for a ReadingType.
 */
package unnamed;

public interface ItemFilter {
    boolean accepts(ReadingType readingType);

    int rank(ReadingType readingType);
}
