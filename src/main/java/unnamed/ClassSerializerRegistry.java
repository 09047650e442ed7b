/*
 * Singleton visitor. Loading the class creates INSTANCE and, as a side effect, registers an
 * adapter for AdapterTarget built from CodecFactory(1).
 */
package unnamed;

public final class ClassSerializerRegistry implements Visitor2 {
   public static final ClassSerializerRegistry INSTANCE;

   static {
      ClassSerializerRegistry registry = new ClassSerializerRegistry();
      INSTANCE = registry;
      AdapterRegistry.register(AdapterRegistry.adapterFor(AdapterTarget.class, new CodecFactory(1)));
   }

   @Override
   public final void accept(Object object, Object collector) {
      // accept never returns normally. For a null object, throw null raises NullPointerException,
      // and any other object gets ClassCastException.
      if (object == null) {
         EntryCollector target = (EntryCollector) collector;
         throw null;
      }
      throw new ClassCastException();
   }
}
