/*
 * A View that draws text one character cell at a time in vertical columns running right to left,
 * with an optional outline. setText removes line breaks, splits the text at character boundaries
 * into lines, and invalidates the view. onDraw asks PlatformBridge.computeTextLayout for the text
 * size and grid, then draws a stroke pass followed by a fill pass. The color and width setters
 * only store their values and do not invalidate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

public final class OutlinedTextView2 extends View {
   public float outlineWidth;
   /**
    * text keeps the string exactly as given, for getText. lines holds the split cells that are
    * actually drawn.
    */
   public String text = "";
   public int textColor = -1;
   public int outlineColor = -16777216;
   public List lines;
   public final float padding;
   public final float minTextSize;
   public final float maxTextSize;
   public final Paint textPaint;

   public OutlinedTextView2(Context context) {
      super(context);
      EmptyList2 emptyList = EmptyList2.INSTANCE;
      this.lines = emptyList;
      // Padding is 3 dp converted to pixels through the display density.
      this.padding = context.getResources().getDisplayMetrics().density * 3.0f;
      // These two bounds reach computeTextLayout as the minimum and maximum text size in pixels.
      this.minTextSize = TypedValue.applyDimension(2, 6.0f, context.getResources().getDisplayMetrics());
      this.maxTextSize = TypedValue.applyDimension(2, 200.0f, context.getResources().getDisplayMetrics());
      Paint paint = new Paint(1);
      // With center alignment, the x passed to drawText is the center of the column.
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTypeface(Typeface.DEFAULT_BOLD);
      this.textPaint = paint;
   }

   public final int getOutlineColor() {
      return this.outlineColor;
   }

   public final float getOutlineWidth() {
      return this.outlineWidth;
   }

   public final String getText() {
      return this.text;
   }

   public final int getTextColor() {
      return this.textColor;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      canvas.getClass();
      super.onDraw(canvas);
      // Nothing is drawn when there are no cells or the view has zero width or height.
      if (!this.lines.isEmpty() && this.getWidth() > 0 && this.getHeight() > 0) {
         int lineCount = this.lines.size();
         float width = this.getWidth();
         float height = this.getHeight();
         FontFitResult layout = PlatformBridge.computeTextLayout(lineCount, width, height, this.padding, this.minTextSize, this.maxTextSize);
         float rowHeight = layout.rowHeight;
         float columnWidth = layout.columnWidth;
         int linesPerCol = layout.linesPerColumn;
         float textSize = layout.textSize;
         Paint paint = this.textPaint;
         paint.setTextSize(textSize);
         Paint.FontMetrics fm = paint.getFontMetrics();
         // ascent is negative, so shifting by half of -(ascent+descent) centers each glyph
         // vertically on its row center.
         float baselineOffset = -(fm.ascent + fm.descent) / 2.0f;
         float xOffset = this.getWidth() - this.padding;
         // Cells beyond columnCount times linesPerColumn are dropped. For example, 10 cells in 3
         // columns of 3 draws 9.
         int totalToDraw = Math.min(this.lines.size(), layout.columnCount * linesPerCol);
         // Lines are laid out in columns from right to left, top to bottom within each column
         if (this.outlineWidth > 0.0f) {
            // The stroke pass runs first so that the fill pass covers its inner half, leaving the
            // outline visible only around the glyph.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.outlineWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(this.outlineColor);
            for (int i = 0; i < totalToDraw; i++) {
               // Worked example: with linesPerCol 3, cell i=4 falls in column 1, so x = xOffset -
               // 1.5 * columnWidth. It falls in row 1, so y = 1.5 and the row center sits at
               // padding + 1.5 * rowHeight.
               float x = xOffset - ((float) (i / linesPerCol) + 0.5f) * columnWidth;
               float y = (float) (i % linesPerCol) + 0.5f;
               canvas.drawText((String) this.lines.get(i), x, this.padding + y * rowHeight + baselineOffset, paint);
            }
         }
         // The paint is shared across both passes, so the style and color are reset here. The fill
         // pass runs whatever the outline width.
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(this.textColor);
         for (int i = 0; i < totalToDraw; i++) {
            float x = xOffset - ((float) (i / linesPerCol) + 0.5f) * columnWidth;
            float y = (float) (i % linesPerCol) + 0.5f;
            canvas.drawText((String) this.lines.get(i), x, this.padding + y * rowHeight + baselineOffset, paint);
         }
      }
   }

   public final void setOutlineColor(int colorOrChangeLevelOrInputType) {
      this.outlineColor = colorOrChangeLevelOrInputType;
   }

   public final void setOutlineWidth(float floatOrReversalFraction) {
      this.outlineWidth = floatOrReversalFraction;
   }

   public final void setText(String string) {
      string.getClass();
      this.text = string;
      // CRLF is turned into LF first and then every LF is removed. For example, "a\r\nb" becomes
      // "ab", so line breaks never produce cells.
      String normalized = StringSearch.replace(StringSearch.replace(string, "\r\n", "\n"), "\n", "");
      if (normalized.length() == 0) {
         this.lines = EmptyList2.INSTANCE;
      } else {
         // A character BreakIterator splits at user-perceived character boundaries, so a combined
         // sequence stays together in one cell.
         BreakIterator iterator = BreakIterator.getCharacterInstance();
         iterator.setText(normalized);
         ArrayList<String> result = new ArrayList<>();
         int start = iterator.first();
         // next() returns -1 (DONE) after the last boundary, which ends the loop.
         for (int end = iterator.next(); end != -1; end = iterator.next()) {
            result.add(normalized.substring(start, end));
            start = end;
         }
         this.lines = result;
      }
      // The content description gets the original, unnormalized string. invalidate schedules a
      // redraw with the new cells.
      this.setContentDescription(string);
      this.invalidate();
   }

   public final void setTextColor(int colorOrChangeLevelOrInputType) {
      this.textColor = colorOrChangeLevelOrInputType;
   }
}
