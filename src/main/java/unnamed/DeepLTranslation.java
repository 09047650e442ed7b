package unnamed;

/**
 * One entry of a DeepL response's translations: the translated text and the source language
 * DeepL detected. A field the response left out reads as "".
 */
public final class DeepLTranslation {
    public final String text;
    public final String detectedSourceLanguage;

    public DeepLTranslation(int seen, String text, String detectedSourceLanguage) {
        this.text = (seen & 1) == 0 ? "" : text;
        this.detectedSourceLanguage = (seen & 2) == 0 ? "" : detectedSourceLanguage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeepLTranslation)) {
            return false;
        }
        DeepLTranslation other = (DeepLTranslation) obj;
        return Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.detectedSourceLanguage, other.detectedSourceLanguage);
    }

    @Override
    public final int hashCode() {
        return this.detectedSourceLanguage.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Translation(text=" + this.text + ", detectedSourceLanguage=" + this.detectedSourceLanguage + ')';
    }
}
