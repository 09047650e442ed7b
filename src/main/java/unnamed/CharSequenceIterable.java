/*
 * Exposes a string's characters through StringUtils.charIterator. The kind is stored and switched
 * on, but every branch of both methods does the same work.
 */
package unnamed;

import java.util.Iterator;

public final class CharSequenceIterable implements CharIterable {
   public final int kind;
   public final CharSequence text;

   public CharSequenceIterable(String text, int kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Iterator iterator() {
      int kind = this.kind;
      CharSequence text = this.text;
      switch (kind) {
         case 0:
            return StringUtils.charIterator(text);
         case 1:
            return StringUtils.charIterator(text);
         default:
            return StringUtils.charIterator(text);
      }
   }

   /**
    * Casts the value to Character and calls charValue, so a null value throws NullPointerException
    * and a non-Character value throws ClassCastException; otherwise the same Character object is
    * returned.
    */
   @Override
   public final Object transform(Object value) {
      switch (this.kind) {
         case 0:
            {
               Character character = (Character) value;
               character.charValue();
               return character;
            }
         case 1:
            {
               Character character = (Character) value;
               character.charValue();
               return character;
            }
         default:
            {
               Character character = (Character) value;
               character.charValue();
               return character;
            }
      }
   }
}
