package unnamed;

public final class SettledLookup {
    public final String text;
    public final LookupData data;
    public final AnnotationInfo annotation;

    public SettledLookup(String text, LookupData data, AnnotationInfo annotation) {
        this.text = text;
        this.data = data;
        this.annotation = annotation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SettledLookup) {
                SettledLookup lookup = (SettledLookup) other;
                // data is compared with equals directly, so it must be non-null; text and
                // annotation may be null here.
                if (EqualityUtils.areEqual(text, lookup.text) && data.equals(lookup.data) && EqualityUtils.areEqual(annotation, lookup.annotation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences text and data, so both must be non-null; a null annotation adds 0.
        int hash = text.hashCode() * 31;
        int withData = (data.hashCode() + hash) * 31;
        AnnotationInfo annotation = this.annotation;
        return withData + (annotation == null ? 0 : annotation.hashCode());
    }

    @Override
    public final String toString() {
        return "SettledLookup(text=" + text + ", data=" + data + ", annotation=" + annotation + ")";
    }
}
