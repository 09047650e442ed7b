/*
 * Immutable dictionary sense with an id, number, part of speech, gloss, misc text, examples,
 * color, page style and two flags. Six further fields each repeat one of these under another name.
 * Equality and hashing cover the ten primary fields, and toString prints them after a "Sense("
 * prefix.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WordSense extends Sense {
   public final String id;
   public final Integer number;
   public final String pos;
   public final String gloss;
   public final String misc;
   public final List examples;
   public final Integer posColor;
   public final PageStyle look;
   public final boolean removable;
   public final boolean words;
   public final PageStyle style;
   public final boolean wordsMode;
   public final String partOfSpeech;
   public final Integer accentColor;
   public final String definition;
   public final String note;

   /**
    * Bit 0x80 of mask picks PAGE over SHEET, 0x100 forces removable to false and 0x200 forces
    * words to false; posColor is set to null. For example, mask 0x180 with removable true gives
    * PAGE and removable false.
    */
   public WordSense(String id, Integer number, String pos, String gloss, String misc, ArrayList examples, boolean removable, boolean words, int mask) {
      this(id, number, pos, gloss, misc, examples, null, (mask & 0x80) != 0 ? PageStyle.PAGE : PageStyle.SHEET,
            (mask & 0x100) != 0 ? false : removable, (mask & 0x200) != 0 ? false : words);
   }

   public WordSense(String id, Integer number, String pos, String gloss, String misc, List examples, Integer posColor, PageStyle look, boolean removable, boolean words) {
      super();
      this.id = id;
      this.number = number;
      this.pos = pos;
      this.gloss = gloss;
      this.misc = misc;
      this.examples = examples;
      this.posColor = posColor;
      this.look = look;
      this.removable = removable;
      this.words = words;
      // These six fields copy look, words, pos, posColor, gloss and misc, so they always agree
      // with the primary fields that equals compares.
      this.style = look;
      this.wordsMode = words;
      this.partOfSpeech = pos;
      this.accentColor = posColor;
      this.definition = gloss;
      this.note = misc;
   }

   /**
    * The label is the id.
    */
   @Override
   public final String getLabel() {
      return this.id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WordSense)) {
         return false;
      } else {
         WordSense sense = (WordSense)other;
         if (!EqualityUtils.areEqual(this.id, sense.id)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.number, sense.number)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.pos, sense.pos)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.gloss, sense.gloss)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.misc, sense.misc)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.examples, sense.examples)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.posColor, sense.posColor)) {
            return false;
         } else if (this.look != sense.look) {
            return false;
         } else if (this.removable != sense.removable) {
            return false;
         } else {
            return this.words == sense.words;
         }
      }
   }

   @Override
   public final int hashCode() {
      // id and look are dereferenced directly, so both must be non-null here; null number, misc
      // and posColor contribute 0 instead.
      int result = this.id.hashCode() * 31;
      Integer number = this.number;
      // Fields are folded in with multiplier 31 in the same order that equals checks them.
      int withGloss = HashHelpers.hashString(HashHelpers.hashString((result + (number == null ? 0 : number.hashCode())) * 31, 31, this.pos), 31, this.gloss);
      String misc = this.misc;
      int withExamples = HashHelpers.hashList((withGloss + (misc == null ? 0 : misc.hashCode())) * 31, 31, this.examples);
      Integer posColor = this.posColor;
      int withColor = (withExamples + (posColor != null ? posColor.hashCode() : 0)) * 31;
      int withRemovable = CodegenHelpers.hashBoolean((this.look.hashCode() + withColor) * 31, 31, this.removable);
      return Boolean.hashCode(this.words) + withRemovable;
   }

   @Override
   public final String toString() {
      // Output covers the ten primary fields and leaves out the copies; e.g. it ends with ",
      // words=false)".
      StringBuilder builder = new StringBuilder("Sense(id=");
      builder.append(this.id);
      builder.append(", number=");
      builder.append(this.number);
      builder.append(", pos=");
      CodegenHelpers.appendFields(builder, this.pos, ", gloss=", this.gloss, ", misc=");
      return builder.append(this.misc).append(", examples=").append(this.examples).append(", posColor=").append(this.posColor)
            .append(", look=").append(this.look).append(", removable=").append(this.removable).append(", words=")
            .append(this.words).append(")").toString();
   }
}
