/*
 * Holds validated line-layout settings. Newline may contain only carriage returns and line feeds,
 * and indent only spaces and tabs; otherwise Log2.fail runs and the constructor throws instead of
 * returning. EMPTY uses empty strings and no final newline.
 */
package unnamed;

public final class LineFormat {
   public final String newline;
   public final String indent;
   public final boolean finalNewline;
   public static final LineFormat EMPTY;

   public LineFormat(String newline, String indent, boolean finalNewline) {
      super();
      this.newline = newline;
      this.indent = indent;
      this.finalNewline = finalNewline;
      // Both patterns use *, so empty strings pass.
      if (!this.newline.matches("[\r\n]*")) {
         Log2.fail("Only combinations of \\n and \\r are allowed in newline.");
         throw null;
      } else if (!this.indent.matches("[ \t]*")) {
         Log2.fail("Only combinations of spaces and tabs are allowed in indent.");
         throw null;
      }
   }

   static {
      EMPTY = new LineFormat("", "", false);
      new LineFormat("\n", "  ", true);
   }
}
