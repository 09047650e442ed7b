/*
 * Joins the spans with the separator, trims the result, and returns it as a LineText whose spans
 * carry offsets rebased onto the trimmed text; spans already at the right offset are kept, others
 * are replaced by copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SpannedTextBuilder {
   public static final LineText buildSpannedText(String separator, ArrayList spans) {
      separator.getClass();
      String joined = CollectionUtils.joinToString(spans, separator, null, null, new ActionDispatcher4(9), 30);
      CharSequence withoutLeading = StringUtils.trimStart(joined);
      // Trimming drops leading whitespace, so every span start shifts back by that amount
      int leading = joined.length() - withoutLeading.toString().length();
      List adjusted = new ArrayList(CollectionHelpers.sizeOrDefault(spans, 10));
      Iterator iterator = spans.iterator();

      int start = 0;
      while (iterator.hasNext()) {
         TextSpan span = (TextSpan)iterator.next();
         // Offsets advance by text length plus separator length: with separator ", ", texts "ab"
         // and "c" and no leading whitespace, the starts are 0 and 4.
         int shifted = start - leading;
         int length = span.text.length();
         start += separator.length() + length;
         if (span.offset != shifted) {
            span = TextSpan.copy(span, null, null, null, shifted, 63);
         }

         adjusted.add(span);
      }

      // Trailing whitespace removed here shifts no start offset.
      CharSequence trimmed = StringUtils.trim(joined);
      return new LineText(trimmed.toString(), (ArrayList)adjusted);
   }
}
