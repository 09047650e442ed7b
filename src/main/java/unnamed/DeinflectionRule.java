package unnamed;

/**
 * One deinflection rule: its name and type, the conditions the text must meet and the ones the
 * result gets, and the suffix pattern that rewrites the text.
 */
public final class DeinflectionRule {
    public final String name;
    public final int type;
    public final int conditionsIn;
    public final int conditionsOut;
    public final TextProvider pattern;

    public DeinflectionRule(String name, int type, int conditionsIn, int conditionsOut, TextProvider pattern) {
        this.name = name;
        this.type = type;
        this.conditionsIn = conditionsIn;
        this.conditionsOut = conditionsOut;
        this.pattern = pattern;
    }
}
