/*
 * Value object for one translation result: its text, an optional note and a backend display name,
 * with equals, hashCode and toString over all three.
 */
package unnamed;

public final class PanelTranslation {
   public final String text;
   public final String note;
   public final String backendDisplayName;

   public PanelTranslation(String text, String note, String backendDisplayName) {
      super();
      this.text = text;
      this.note = note;
      this.backendDisplayName = backendDisplayName;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PanelTranslation)) {
         return false;
      } else {
         PanelTranslation that = (PanelTranslation)other;
         if (!ValueEquality.areEqual(this.text, that.text)) {
            return false;
         } else if (!ValueEquality.areEqual(this.note, that.note)) {
            return false;
         } else {
            return ValueEquality.areEqual(this.backendDisplayName, that.backendDisplayName);
         }
      }
   }

   public int hashCode() {
      // Combines as (hash(text) * 31 + hash(note)) * 31 + hash(backendDisplayName), where a null
      // note or name counts as 0. Text is dereferenced directly, so a null text throws
      // NullPointerException here.
      int hash = this.text.hashCode() * 31;
      String note = this.note;
      int withNote = (hash + (note == null ? 0 : note.hashCode())) * 31;
      String backendDisplayName = this.backendDisplayName;
      return withNote + (backendDisplayName != null ? backendDisplayName.hashCode() : 0);
   }

   public String toString() {
      // The output has the form PanelTranslation(text=..., note=..., backendDisplayName=...).
      StringBuilder builder = StringConcat.start("PanelTranslation(text=", this.text, ", note=", this.note, ", backendDisplayName=");
      return StringConcat.finish(this.backendDisplayName, ")", builder);
   }
}
