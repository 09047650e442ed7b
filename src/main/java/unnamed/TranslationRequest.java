/*
 * A value object pairing a text with a Category2 language. Equality and the hash use both fields:
 * text is compared through tb1.a and lang by reference.
 */
package unnamed;

public final class TranslationRequest {
  public final String text;
  public final Category2 lang;

  public boolean equals(final Object other) {
    if (this != other) {
      if (other instanceof TranslationRequest) {
        TranslationRequest request = (TranslationRequest) other;
        if (tb1.a(this.text, request.text) && this.lang == request.lang) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * The hash is 31 times the text hash plus the language hash. The constructor's getClass call
   * rejects a null text, so only lang must be non-null here.
   */
  public int hashCode() {
    int textHash = this.text.hashCode();
    return this.lang.hashCode() + textHash * 31;
  }

  public String toString() {
    return "Request(text=" + this.text + ", lang=" + this.lang + ')';
  }

  public TranslationRequest(final Category2 lang, final String text) {
    super();
    text.getClass();
    this.text = text;
    this.lang = lang;
  }

  /** The source language given by its code, as the lens panel holds it. */
  public TranslationRequest(final String langCode, final String text) {
    this(LanguageCompanion.fromCode(langCode), text);
  }
}
