/*
 * A stateless progress value that equals every other ExtractingState. Its text always reports zero
 * extracted bytes and no total.
 */
package unnamed;

public final class ExtractingState implements ExtractionProgress {
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractingState;
    }

    public int hashCode() {
        return Long.hashCode(0L) * 31;
    }

    public String toString() {
        return "Extracting(extractedBytes=0, totalUncompressed=null)";
    }
}
