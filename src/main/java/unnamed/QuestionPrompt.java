package unnamed;

/** A question typed into the ask section, asked about the sentence as written. */
public final class QuestionPrompt extends TextLabel {
    public final String prompt;

    public QuestionPrompt(String prompt) {
        super();
        prompt.getClass();
        this.prompt = prompt;
    }

    @Override
    public final String getText() {
        return this.prompt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionPrompt)) {
            return false;
        }
        return this.prompt.equals(((QuestionPrompt) obj).prompt);
    }

    @Override
    public final int hashCode() {
        return this.prompt.hashCode();
    }

    @Override
    public final String toString() {
        return "Text(prompt=" + this.prompt + ")";
    }
}
