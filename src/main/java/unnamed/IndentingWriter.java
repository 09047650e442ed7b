/*
 * Writes pretty-printed text to a TypedHolder and tracks the nesting depth. Each new line gets one
 * configured indent string per level. onIndent sets pending so that the next flushPending skips
 * one newline; otherwise flushPending starts a new indented line.
 */
package unnamed;

public final class IndentingWriter extends FreezeResult {
   public int depth;
   public final JsonFormat source;

   public IndentingWriter(TypedHolder writer, JsonFormat source) {
      super(writer);
      this.source = source;
   }

   @Override
   public void dedent() {
      --this.depth;
   }

   @Override
   public void flushPending() {
      if (this.pending) {
         this.pending = false;
      } else {
         this.writeNewlineWithIndent();
      }

   }

   @Override
   public void onIndent() {
      this.pending = true;
      ++this.depth;
   }

   @Override
   public void writeNewlineWithIndent() {
      // Clearing pending here makes the next flushPending write its own newline.
      this.pending = false;
      TypedHolder writer = (TypedHolder)this.target;
      writer.append("\n");

      // With depth 2 and a two-space indent, this writes a newline and then four spaces.
      for(int level = 0; level < this.depth; ++level) {
         String indent = this.source.configuration.indent;
         indent.getClass();
         writer.append(indent);
      }

   }

   @Override
   public void writeSpace() {
      this.writeChar(' ');
   }
}
