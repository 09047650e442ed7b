package unnamed;

public final class ExampleSense {
    public final String text;
    public final String translation;
    public final boolean italic;
    public final Integer removeIndex;

    public ExampleSense(String text, String translation, boolean italic, Integer removeIndex) {
        this.text = text;
        this.translation = translation;
        this.italic = italic;
        this.removeIndex = removeIndex;
    }
}
