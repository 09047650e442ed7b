package unnamed;

public final class ClassCastConsumer implements Visitor2 {
	public static final ClassCastConsumer INSTANCE = new ClassCastConsumer();

	static {
		Class<ClickEvent> innerClass = ClickEvent.class;
		Class<ClickEvent> middleClass = ClickEvent.class;
		AdapterRegistry.register(AdapterRegistry.add(ClickEvent.class, AdapterRegistry.wrap(AdapterRegistry.add(middleClass, AdapterRegistry.wrap(
				AdapterRegistry.add(innerClass, new FieldSpecB(1)), 2)), 3)));
	}

	// Always throws: a null value is rejected with a NullPointerException, any other value with a ClassCastException.
	@Override
	public void accept(Object object, Object object2) {
		if (object == null) {
			// The cast runs first, so a null value with a non-SchemaWriter second argument throws
			// ClassCastException instead.
			SchemaWriter schemaWriter = (SchemaWriter) object2;
			throw null;
		}
		throw new ClassCastException();
	}
}
