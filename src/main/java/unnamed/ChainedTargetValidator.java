/*
 * Singleton visitor whose class setup nests four attach calls for TargetType, the last three each
 * wrapped with an index, and passes the result to finish.
 */
package unnamed;

public final class ChainedTargetValidator implements Visitor2
{
 public static final ChainedTargetValidator INSTANCE = new ChainedTargetValidator();

 static {
     AdapterRegistry.finish(AdapterRegistry.attach(TargetType.class, AdapterRegistry.withIndex(AdapterRegistry.attach(TargetType.class,
             AdapterRegistry.withIndex(AdapterRegistry.attach(TargetType.class, AdapterRegistry.withIndex(AdapterRegistry.attach(TargetType.class,
             new TargetTypeImpl(1)), 2)), 3)), 4)));
 }

 @Override
 public final void accept(final Object o, final Object o2) {
     if (o == null) {
         final AcceptorTarget target = (AcceptorTarget)o2;
         throw null;
     }
     throw new ClassCastException();
 }
}
