/*
 * Future whose pending description reports the tag of the callback held through the completer's
 * reference, or a fixed note once that reference yields nothing.
 */
package unnamed;

public final class CompleterFuture extends BaseFuture {
   public final CompleterReference completer;

   public CompleterFuture(CompleterReference completer) {
      this.completer = completer;
   }

   @Override
   public final String pendingToString() {
      // A null result from get() selects the fallback message instead of reading a tag.
      ResultCallback callback = (ResultCallback) this.completer.reference.get();
      if (callback == null) {
         return "Completer object has been garbage collected, future will fail soon";
      } else {
         return "tag=[" + callback.tag + "]";
      }
   }
}
