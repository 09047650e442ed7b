/*
 * Builds an adapter registry once, when the class loads, from ProtoField annotations wrapped
 * around a first-adapter factory and tag 2, and exposes one shared instance whose accept never
 * returns normally.
 */
package unnamed;

public final class ClassMarshaller implements Visitor2 {
  public static final ClassMarshaller INSTANCE = new ClassMarshaller();

  static {
    Class<ProtoField> protoFieldKClass = ProtoField.class;
    AdapterRegistry.build(
      AdapterRegistry.annotate(
        protoFieldKClass,
        AdapterRegistry.tagged(
          AdapterRegistry.annotate(
            protoFieldKClass,
            new FirstAdapterFactory(1)
          ),
          2
        )
      )
    );
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // A null first argument still casts the second to AcceptorTarget before throwing; any other
    // argument throws ClassCastException.
    if(obj == null) {
      AcceptorTarget target = (AcceptorTarget) obj2;
      throw null;
    } else {
      throw new ClassCastException();
    }
  }
}
