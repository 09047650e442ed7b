/*
 * Every lookup path ends in ReflectiveFactory.createInstance for a class, and the context argument
 * is ignored. forDescriptor goes through forClassWithContext, so an override of either method also
 * applies to descriptor lookups.
 */
package unnamed;

public class ClassSerializerProvider implements ProviderInterface {
   public static ClassSerializerProvider instance;

   @Override
   public ProviderResult forClass(Class type) {
      return ReflectiveFactory.createInstance(type);
   }

   @Override
   public ProviderResult forClassWithContext(Class type, CopiedParamMap context) {
      return this.forClass(type);
   }

   @Override
   public final ProviderResult forDescriptor(ClassReference2 descriptor, CopiedParamMap context) {
      Class jClass = descriptor.jClass;
      // This getClass call raises NullPointerException before delegation when the descriptor holds
      // no class.
      jClass.getClass();
      return this.forClassWithContext(jClass, context);
   }
}
