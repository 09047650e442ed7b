/*
 * Singleton whose static initializer registers one attached conversion for ConverterTargetA when
 * the class first loads.
 */
package unnamed;

public final class ConverterTargetEncoder implements Visitor2 {

	public static final ConverterTargetEncoder INSTANCE = new ConverterTargetEncoder();

	static {
        Conversions.register(Conversions.attach(ConverterTargetA.class, new ConverterArgA(1)));
	}

	@Override
	public final void accept(Object value, Object writer) {
		if (value == null) {
    		AcceptorTarget objectEncoderContext = (AcceptorTarget) writer;
    		throw null;
		}
		throw new ClassCastException();
	}
}
