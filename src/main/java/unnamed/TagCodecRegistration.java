/*
 * Builds a descriptor at class load by nesting four TagType descriptions with the values 1 to 4,
 * and exposes one shared visitor whose accept always throws.
 */
package unnamed;

public final class TagCodecRegistration implements Visitor {

   public static final TagCodecRegistration INSTANCE = new TagCodecRegistration();

   static {
      Class<TagType> first = TagType.class;
      Class<TagType> second = TagType.class;
      Class<TagType> third = TagType.class;
      Descriptors.build(Descriptors.describe(TagType.class, Descriptors.withIndex(
            Descriptors.describe(third, Descriptors.withIndex(
                  Descriptors.describe(second, Descriptors.withIndex(
                        Descriptors.describe(first, new TagProperty(1)), 2)), 3)), 4)));
   }

   @Override
   public final void accept(Object recordSchema, Object acceptor) {
      // throw null raises a NullPointerException for a null schema; any other schema gets a
      // ClassCastException.
      if (recordSchema == null) {
         AcceptorTarget target = (AcceptorTarget) acceptor;
         throw null;
      }
      throw new ClassCastException();
   }
}
