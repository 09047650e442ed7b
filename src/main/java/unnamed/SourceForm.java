package unnamed;

import java.util.Set;

/**
 * An inflected form as the dictionary gives it, with its grammatical tags.
 */
public final class SourceForm {
    public final String form;
    public final Set tags;

    public SourceForm(String form, Set tags) {
        form.getClass();
        tags.getClass();
        this.form = form;
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceForm)) {
            return false;
        }
        SourceForm sourceForm = (SourceForm) other;
        return this.form.equals(sourceForm.form) && this.tags.equals(sourceForm.tags);
    }

    @Override
    public final int hashCode() {
        return (this.form.hashCode() * 31) + this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "SourceForm(form=" + this.form + ", tags=" + this.tags + ")";
    }
}
