package unnamed;

/** Data of a translation in a translation group. */
public final class GroupTranslation {
  /** Text of the translation. */
  public final String text;

  /** Comments, notes, etc. */
  public final String note;

  /** Comments, notes, etc. */
  public final String getNote() {
    return this.note;
  }

  /** Name of the translation backend. */
  public final String backendDisplayName;

  public GroupTranslation(String text, String note, String backendDisplayName) {
    this.text = text;
    this.note = note;
    this.backendDisplayName = backendDisplayName;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GroupTranslation that)) {
      return false;
    }
    // All three fields must match, checked in the order text, note, backend name.
    if (!tb1.a(text, that.text)) {
      return false;
    } else if (!tb1.a(note, that.note)) {
      return false;
    } else {
      return tb1.a(backendDisplayName, that.backendDisplayName);
    }
  }

  @Override
  public int hashCode() {
    // text is hashed directly and must not be null; a null note or backend name counts as 0.
    int hash = text.hashCode() * 31;
    String value = note;
    hash = (hash + (value == null ? 0 : value.hashCode())) * 31;
    value = backendDisplayName;
    return hash + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "GroupTranslation(text="
        + text
        + ", note="
        + note
        + ", backendDisplayName="
        + backendDisplayName
        + ")";
  }

  /** The note, read as the detail of a quick translation. */
  public final String getDetail() {
    return this.note;
  }

  /** The backend's name, read as the provider of a quick translation. */
  public final String getProvider() {
    return this.backendDisplayName;
  }

  /** The text, as the text-selection translator reads it. */
  public final String getTranslation() {
    return this.text;
  }

  /** The note, as the text-selection translator reads it. */
  public final String getSourceText() {
    return this.note;
  }

  /** The note, as the image import reads it. */
  public final String getLang() {
    return this.note;
  }

  /** The backend's name, as the image import reads it. */
  public final String getEngine() {
    return this.backendDisplayName;
  }
}
