package unnamed;

/**
 * A "ref:" link's word and, when it carries one, its reading.
 */
public final class ParsedReference {
    public final String surface;
    public final String reading;

    public ParsedReference(String surface, String reading) {
        this.surface = surface;
        this.reading = reading;
    }
}
