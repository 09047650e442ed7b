/*
 * When the class loads, registers a chain built by TypeChains: eight ProtoField type steps around
 * a starting FirstAdapterFactory(1), with orders 2 through 8 between them. The visit method always
 * throws: NullPointerException for a null container, ClassCastException otherwise.
 */
package unnamed;

public final class ExtensionRegistrar2 implements Visitor2 {
    public static final ExtensionRegistrar2 INSTANCE = new ExtensionRegistrar2();

    static {
        // All seven locals name the same ProtoField class; each feeds one level of the nested
        // chain below.
        Class<ProtoField> firstType = ProtoField.class;
        Class<ProtoField> secondType = ProtoField.class;
        Class<ProtoField> thirdType = ProtoField.class;
        Class<ProtoField> fourthType = ProtoField.class;
        Class<ProtoField> fifthType = ProtoField.class;
        Class<ProtoField> sixthType = ProtoField.class;
        Class<ProtoField> seventhType = ProtoField.class;
        // The chain is built inside out: the innermost step pairs the first type with the factory,
        // each withFieldOrder adds the next number from 2 to 8, and an outer ProtoField step
        // closes it.
        TypeChains.register(TypeChains.withFieldType(ProtoField.class, TypeChains.withFieldOrder(TypeChains.withFieldType(seventhType, TypeChains.withFieldOrder(TypeChains.withFieldType(sixthType, TypeChains.withFieldOrder(TypeChains.withFieldType(fifthType, TypeChains.withFieldOrder(TypeChains.withFieldType(fourthType, TypeChains.withFieldOrder(TypeChains.withFieldType(thirdType, TypeChains.withFieldOrder(TypeChains.withFieldType(secondType, TypeChains.withFieldOrder(TypeChains.withFieldType(firstType, new FirstAdapterFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void visit(Object container, Object target) {
        if (container == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
