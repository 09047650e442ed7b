package unnamed;

/**
 * A sentence and the language codes around it: the source code, read as title, and the target
 * code, read as languageTag (a Chinese target carries its variant code), as PromptBuilder reads them.
 */
public final class SentenceInfo {
    public final String text;
    public final String languageTag;
    public final String title;

    public SentenceInfo(String text, String sourceCode, String targetCode) {
        text.getClass();
        sourceCode.getClass();
        targetCode.getClass();
        this.text = text;
        this.title = sourceCode;
        this.languageTag = targetCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SentenceInfo)) {
            return false;
        }
        SentenceInfo info = (SentenceInfo) other;
        return this.text.equals(info.text) && this.languageTag.equals(info.languageTag) && this.title.equals(info.title);
    }

    @Override
    public final int hashCode() {
        return (((this.text.hashCode() * 31) + this.languageTag.hashCode()) * 31) + this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "SentenceInfo(text=" + this.text + ", languageTag=" + this.languageTag + ", title=" + this.title + ")";
    }
}
