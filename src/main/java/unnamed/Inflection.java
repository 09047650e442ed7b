package unnamed;

/**
 * One inflection that leads from the word seen in the text to its dictionary form (a deinflection
 * rule's description, such as "past negative"), as a word row lists it.
 */
public final class Inflection {
    public final String description;

    public Inflection(String description) {
        this.description = description;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
