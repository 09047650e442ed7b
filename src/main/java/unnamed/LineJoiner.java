/*
 * Joins the list's elements into one string with "\n" between them and none after the last; for
 * example ["a", 1] gives "a\n1", and an empty list gives "".
 */
package unnamed;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.Objects;

public final class LineJoiner {
   public static String joinLines(AbstractList list) {
      Iterator iterator = list.iterator();
      StringBuilder builder = new StringBuilder();

      try {
         if (iterator.hasNext()) {
            Object first = iterator.next();
            // A null element throws NullPointerException; elements that are not a CharSequence are
            // appended through toString.
            Objects.requireNonNull(first);
            CharSequence text;
            if (first instanceof CharSequence) {
               text = (CharSequence)first;
            } else {
               text = first.toString();
            }

            ((Appendable)builder).append(text);

            while(iterator.hasNext()) {
               ((Appendable)builder).append((CharSequence)"\n");
               Object next = iterator.next();
               Objects.requireNonNull(next);
               if (next instanceof CharSequence) {
                  text = (CharSequence)next;
               } else {
                  text = next.toString();
               }

               ((Appendable)builder).append(text);
            }
         }

         return builder.toString();
      } catch (IOException e) {
         throw new AssertionError(e);
      }
   }
}
