package unnamed;

public final class ConverterTargetValidator implements Visitor2
{
 public static final ConverterTargetValidator INSTANCE = new ConverterTargetValidator();

 static {
     AdapterRegistry.finish(AdapterRegistry.attachConverter(ConverterTargetA.class,
             AdapterRegistry.withConverterIndex(AdapterRegistry.attachConverter(ConverterTargetA.class, new ConverterTargetAImpl(1)), 2)));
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
