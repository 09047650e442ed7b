/*
 * Singleton whose class loading registers a RepeatedEnumField entry with AdapterRegistry; validate
 * always throws, NullPointerException for a null o and ClassCastException otherwise.
 */
package unnamed;

public final class RegistrySetupD implements Visitor2
{
    public static final RegistrySetupD INSTANCE;
    
    @Override
    public final void validate(final Object o, final Object o2) {
        if (o == null) {
            final AcceptorTarget acceptorTarget = (AcceptorTarget)o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new RegistrySetupD();
        final Class<RepeatedEnumField> clazz = RepeatedEnumField.class;
        // Read inside out: CodecFactory(1) seeds the innermost addEnumField, then withTagRepeated
        // applies tags 2 through 15 in turn, each followed by another addEnumField, giving fifteen
        // enum fields with the tag-15 one outermost. Changing one tag means finding its closing
        // parenthesis group at the end, where the numbers appear in the same order 2 to 15.
        // Fourteen withTagRepeated calls lie between the fifteen fields, so adding a field needs
        // both one more addEnumField and one more withTagRepeated with the next tag.
        AdapterRegistry.register(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                AdapterRegistry.withTagRepeated(AdapterRegistry.addEnumField(clazz,
                new CodecFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)));
    }
}
