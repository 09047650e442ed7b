/*
 * Dictionary word value that pairs a headword and optional reading with its surface forms and a
 * title, which getText exposes. equals and hashCode cover all four fields, and only reading may be
 * null for hashCode.
 */
package unnamed;

import java.util.List;

public final class Word extends TextLabel {
   public final String word;
   public final String reading;
   public final List surfaces;
   public final String title;

   /**
    * Arguments arrive as (word, reading, title, surfaces), unlike the field order.
    */
   public Word(String word, String reading, String title, List surfaces) {
      super();
      this.word = word;
      this.reading = reading;
      this.surfaces = surfaces;
      this.title = title;
   }

   @Override
   public final String getText() {
      return this.title;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Word)) {
         return false;
      } else {
         Word that = (Word)other;
         // word and reading are compared through tb1.a, while surfaces and title call equals on
         // this object's values, so those two must be non-null.
         if (!tb1.a(this.word, that.word)) {
            return false;
         } else if (!tb1.a(this.reading, that.reading)) {
            return false;
         } else if (!this.surfaces.equals(that.surfaces)) {
            return false;
         } else {
            return this.title.equals(that.title);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Result is ((h(word) * 31 + h(reading)) * 31 + h(surfaces)) * 31 + h(title), with a null
      // reading counted as 0.
      int result = this.word.hashCode() * 31;
      String reading = this.reading;
      result = (result + (reading == null ? 0 : reading.hashCode())) * 31;
      result = (result + this.surfaces.hashCode()) * 31;
      return result + this.title.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      String word = this.word;
      String reading = this.reading;
      List surfaces = this.surfaces;
      String title = this.title;
      return sb.append("Word(word=")
         .append(word)
         .append(", reading=")
         .append(reading)
         .append(", surfaces=")
         .append(surfaces)
         .append(", title=")
         .append(title)
         .append(")")
         .toString();
   }
}
