/*
 * Builds a descriptor once at class load by nesting three FieldType descriptions with the values
 * 1, 2 and 3, and exposes one shared visitor whose accept always throws.
 */
package unnamed;

public final class FieldCodecRegistration implements Visitor {

   public static final FieldCodecRegistration INSTANCE = new FieldCodecRegistration();

   static {
      Class<FieldType> first = FieldType.class;
      Class<FieldType> second = FieldType.class;
      Descriptors.build(Descriptors.describeField(FieldType.class, Descriptors.withFieldIndex(
            Descriptors.describeField(second, Descriptors.withFieldIndex(
                  Descriptors.describeField(first, new FieldProperty(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object recordSchema, Object acceptor) {
      // throw null raises a NullPointerException, so a null schema fails with that and any other
      // schema fails with ClassCastException.
      if (recordSchema == null) {
         AcceptorTarget target = (AcceptorTarget) acceptor;
         throw null;
      }
      throw new ClassCastException();
   }
}
