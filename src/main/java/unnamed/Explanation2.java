/*
 * Immutable value holding a text, who answered it and a cut flag, with equals, hashCode and
 * toString over all three.
 */
package unnamed;

public final class Explanation2 {
    public final String text;
    public final String answeredBy;
    public final boolean cut;

    public Explanation2(String text, String answeredBy, boolean cut) {
        // Both strings are required; a null throws NullPointerException here.
        text.getClass();
        answeredBy.getClass();
        this.text = text;
        this.answeredBy = answeredBy;
        this.cut = cut;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (this == object) {
            result = true;
        } else if (!(object instanceof Explanation2)) {
            result = false;
        } else {
            Explanation2 e = (Explanation2) object;
            if (!ObjectEquality.areEqual(text, e.text)) {
                result = false;
            } else if (!ObjectEquality.areEqual(answeredBy, e.answeredBy)) {
                result = false;
            } else if (cut != e.cut) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Combines text and answeredBy through DataClassHelpers.hashField, then adds
        // Boolean.hashCode(cut), which is 1231 for true and 1237 for false.
        int hash = DataClassHelpers.hashField(text.hashCode() * 31, 31, answeredBy);
        hash += Boolean.hashCode(cut);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        // The printed label is Explanation, not the class name.
        s.append("Explanation(text=");
        s.append(text);
        s.append(", answeredBy=");
        s.append(answeredBy);
        s.append(", cut=");
        s.append(cut);
        s.append(")");
        return s.toString();
    }
}
