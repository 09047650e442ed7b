/*
 * Singleton visitor whose class setup attaches one TargetType implementation and finishes the
 * registry; accept never completes normally, throwing for a null first argument and
 * ClassCastException otherwise.
 */
package unnamed;

public final class SingleTargetValidator implements Visitor2
{
 public static final SingleTargetValidator INSTANCE = new SingleTargetValidator();

 static {
     AdapterRegistry.finish(AdapterRegistry.attach(TargetType.class, new TargetTypeImpl(1)));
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
