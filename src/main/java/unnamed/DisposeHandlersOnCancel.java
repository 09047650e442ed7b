/*
 * Holds an array of qj handlers; a(Throwable) ignores the throwable and calls b(), which calls b()
 * on each handler's kk0 handle in array order.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements tt {
   public final qj[] a;
   
   public DisposeHandlersOnCancel(qj[] handlers) {
      super();
      this.a = handlers;
   }

   @Override
   public final void a(Throwable throwable) {
      this.b();
   }

   public final void b() {
      qj[] handlers = this.a;
      int index = 0;
      int length = handlers.length;

      while (index < length) {
         qj handler = handlers[index];
         index++;
         kk0 handle = handler.i;
         // A handler whose handle is null stops the loop here, so handles after it are not
         // reached.
         if (handle == null) {
            tb1.g("handle");
            throw null;
         }
         handle.b();
      }
   }

   @Override
   public final String toString() {
      return "DisposeHandlersOnCancel[" + this.a + "]";
   }
}
