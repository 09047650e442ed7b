package unnamed;

import java.util.List;

/**
 * One part of a form's summary: the pronoun it is grouped under (null for non-finite and nominal
 * readings), the label text and its notes.
 */
public final class FormPart {
    public final String plural;
    public final String form;
    public final List gender;

    public FormPart(String plural, String form, List gender) {
        form.getClass();
        gender.getClass();
        this.plural = plural;
        this.form = form;
        this.gender = gender;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormPart)) {
            return false;
        }
        FormPart part = (FormPart) other;
        return Equality.areEqual(this.plural, part.plural) && this.form.equals(part.form) && this.gender.equals(part.gender);
    }

    @Override
    public final int hashCode() {
        String str = this.plural;
        return this.gender.hashCode() + ((this.form.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "FormPart(plural=" + this.plural + ", form=" + this.form + ", gender=" + this.gender + ")";
    }
}
