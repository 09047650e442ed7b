/*
 * Holds the suspended locals of a PackDownloader resolve call between suspension points in its
 * public fields, and re-enters resolve with this frame when it is resumed.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class ContextLookupContinuation extends SuspendFrame {

   public String text;
   public String secondaryText;
   public LookupSource source;
   public Context context;
   public LookupOptions options;
   public List firstList;
   public List secondList;
   public Object firstValue;
   public Object secondValue;
   public List thirdList;
   public Iterator iterator;
   public String currentText;
   public int index;
   public Object result;
   public int label;
   public final PackDownloader owner;

   public ContextLookupContinuation(PackDownloader owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set while its lower bits are kept, before resolve is called again
      // with null arguments and this frame as the last one.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolve(null, null, null, null, this);
   }

}
