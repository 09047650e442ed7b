/*
 * Immutable value type for a titled message with body text, a muted flag, an optional footer and a
 * retry flag. It has value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class Answer {
    public final String title;
    public final String text;
    public final boolean muted;
    public final String footer;
    public final boolean retry;
    /**
     * Always equal to retry, because the constructor assigns both from one argument. equals,
     * hashCode and toString read only retry.
     */
    public final boolean retryable;

    public Answer(String title, String text, boolean muted, String footer, boolean retry) {
        this.title = title;
        this.text = text;
        this.muted = muted;
        this.footer = footer;
        this.retry = retry;
        this.retryable = retry;

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Answer)) return false;
        Answer answer = (Answer) other;
        if (!Intrinsics.areEqual(this.title, answer.title)) return false;
        if (!Intrinsics.areEqual(this.text, answer.text)) return false;
        if (this.muted != answer.muted) return false;
        if (!Intrinsics.areEqual(this.footer, answer.footer)) return false;
        return this.retry == answer.retry;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order equals compares them, multiplying by 31 between steps.
        // title is dereferenced directly, so a null title throws here.
        int hash = CommonHelpers.hashBoolean(SessionStateNames.combineStringHash(this.title.hashCode() * 31, 31, this.text), 31, this.muted);
        String footer = this.footer;
        // A null footer contributes 0 instead of throwing.
        int footerHash = footer == null ? 0 : footer.hashCode();
        return Boolean.hashCode(this.retry) + ((hash + footerHash) * 31);
    }

    @Override
    public final String toString() {

        // Produces Answer(title=…, text=…, muted=…, footer=…, retry=…), with the closing
        // parenthesis appended last.
        return SessionStateNames.appendBooleanAndGet(")",
                SessionStateNames.buildConcatFive("Answer(title=", this.title, ", text=", this.text, ", muted=")
                        .append(this.muted).append(", footer=").append(this.footer)
                        .append(", retry="), this.retry);
    }
}
