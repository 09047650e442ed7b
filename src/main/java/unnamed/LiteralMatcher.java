/*
 * Matches, iterates and renders one fixed text: a span matches when its characters equal the text,
 * and both iteration and cursors walk that same text.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;

public final class LiteralMatcher implements SpanMatcher, CursorFactory, CharIterable {
   public final int kind;
   public final String text;

   public LiteralMatcher(String text, int kind) {
      super();
      this.kind = kind;
      this.text = text;
   }

   @Override
   public boolean matches(CharSequence sequence, int start, int end, TextMetadata state) {
      if(TextUtils.equals(sequence.subSequence(start, end), this.text)) {
         // An exact match keeps the two low flag bits, clears the rest and sets the 4 bit: flags
         // 11 becomes 11 & 3 | 4 = 7. The return is false on a match and true otherwise.
         state.flags = state.flags & 3 | 4;
         return false;
      } else {
         return true;
      }
   }

   @Override
   public Object getResult() {
      return this;
   }

   @Override
   public Iterator iterator() {
      String text = this.text;
      return new LiteralIterator(text);
   }

   @Override
   public Object normalize(Object value) {
      Character character = (Character)value;
      // Unboxing makes a null argument throw NullPointerException, and a non-Character argument
      // throws ClassCastException at the cast.
      character.charValue();
      return character;
   }

   @Override
   public Cursor createCursor(HttpCall call) {
      return new TextCursor(this.text);
   }

   @Override
   public String toString() {
      switch(this.kind) {
      // Only kind 4 gets the angle-bracket form; other kinds use Object's default text.
      case 4:
         return "<" + this.text + ">";
      default:
         return super.toString();
      }
   }
}
