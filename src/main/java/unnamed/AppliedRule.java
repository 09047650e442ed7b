package unnamed;

/**
 * One deinflection step in a chain: the rule's name and type, and the text it was applied to.
 */
public final class AppliedRule {
    public final String name;
    public final int type;
    public final String source;

    public AppliedRule(String name, int type, String source) {
        this.name = name;
        this.type = type;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppliedRule)) {
            return false;
        }
        AppliedRule rule = (AppliedRule) other;
        return this.name.equals(rule.name) && this.type == rule.type && this.source.equals(rule.source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode() + ((Integer.hashCode(this.type) + (this.name.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "AppliedRule(name=" + this.name + ", type=" + this.type + ", source=" + this.source + ")";
    }
}
