/*
 * Callback that applies a forward or reverse style, chosen by mode, to a fixed range of a TextView
 * and then runs a supplied callback.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

public final class TextStyleSetter implements Function2 {
   public final int mode;
   public final Supplier callback;
   public final TextView view;
   public final Context context;
   public final int start;
   public final int end;

   public TextStyleSetter(Supplier callback, TextView view, Context context, int start, int end, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.view = view;
      this.context = context;
      this.start = start;
      this.end = end;
   }

   @Override
   public final Object invoke(Object chunkEnd, Object chunkStart) {
      // Only the second argument is used, as the style string; the first is ignored. Mode 0 takes
      // the forward style and every other mode the reverse one, and callback always runs after
      // styling.
      String style = (String) chunkStart;
      switch (this.mode) {
      case 0:
         AnkiSetup.applyForwardStyle(this.view, this.context, this.start, this.end, style);
         this.callback.invoke();
         return Unit.INSTANCE;
      default:
         AnkiSetup.applyReverseStyle(this.view, this.context, this.start, this.end, style);
         this.callback.invoke();
         return Unit.INSTANCE;
      }
   }
}
