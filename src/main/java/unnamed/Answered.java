/*
 * Immutable value type for one answer, holding the question, answer text, answerer and flag, with
 * equality, hashing and a text form built over all four fields. PendingReshow keeps one as its
 * optional askAnswer, and its own equality and hash delegate to this one.
 */
package unnamed;

/**
 * An answer to a question, with the answer text, who answered
 * it and a flag.
 */
public final class Answered extends AskingBase {
    public final TextLabel question;

    public final String text;

    public final String answeredBy;

    public final boolean flagged;

    public Answered(TextLabel question, String text, String answeredBy,
                    boolean flagged) {
        this.question = question;
        this.text = text;
        this.answeredBy = answeredBy;
        this.flagged = flagged;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Answered)) return false;
        Answered that = (Answered) other;
        // Reference fields go through tb1.a and the flag is compared directly; the first mismatch
        // returns false.
        if (!tb1.a(question, that.question)) return false;
        if (!tb1.a(text, that.text)) return false;
        if (!tb1.a(answeredBy, that.answeredBy)) return false;
        if (flagged != that.flagged) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences question, text and answeredBy directly, so hashing needs all three
        // non-null; the 31-multiplier chain makes field order significant.
        int h = question.hashCode();
        h = 31 * h + text.hashCode();
        h = 31 * h + answeredBy.hashCode();
        h = 31 * h + Boolean.hashCode(flagged);
        return h;
    }

    @Override
    public String toString() {
        return "Answered(question=" + question + ", text=" + text + ", answeredBy=" + answeredBy + "" + flagged + ')';
    }
}
