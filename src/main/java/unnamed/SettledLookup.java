package unnamed;

public final class SettledLookup {
    public final String text;
    public final LookupData data;
    public final AnnotationInfo annotation;

    /** The lookup context, language and found senses of a lookup the focus navigator settled; null in the other form. */
    public final WordLookupContext lookupContext;
    public final Category2 language;
    public final LookupBundle senses;

    public SettledLookup(String text, LookupData data, AnnotationInfo annotation) {
        this.text = text;
        this.data = data;
        this.annotation = annotation;
        this.lookupContext = null;
        this.language = null;
        this.senses = null;
    }

    /** The focus navigator's lookup (FocusNavigator.loadSnapshot): the analysis is its annotation, no display data. */
    public SettledLookup(String text, WordLookupContext lookupContext, Category2 language, LookupBundle senses, AnnotationInfo analysis) {
        this.text = text;
        this.data = null;
        this.annotation = analysis;
        this.lookupContext = lookupContext;
        this.language = language;
        this.senses = senses;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SettledLookup) {
                SettledLookup lookup = (SettledLookup) other;
                // text, data and annotation may be null here.
                if (EqualityUtils.areEqual(text, lookup.text) && EqualityUtils.areEqual(data, lookup.data) && EqualityUtils.areEqual(annotation, lookup.annotation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences text, so it must be non-null; a null data or annotation adds 0.
        int hash = text.hashCode() * 31;
        int withData = ((data == null ? 0 : data.hashCode()) + hash) * 31;
        AnnotationInfo annotation = this.annotation;
        return withData + (annotation == null ? 0 : annotation.hashCode());
    }

    @Override
    public final String toString() {
        return "SettledLookup(text=" + text + ", data=" + data + ", annotation=" + annotation + ")";
    }
}
