/*
 * Singleton whose static initializer registers a nested conversion chain for EncodedEntry when the
 * class loads.
 */
package unnamed;

public final class EntryEncoder implements Visitor2 {

	public static final EntryEncoder INSTANCE = new EntryEncoder();

	static {
        // The chain is built inside out: CodecFactory(1) is linked to EncodedEntry, tagged 2, then
        // linked and tagged 3, then 4, and finally linked once more before registration.
        Conversions.register(Conversions.linkClass(EncodedEntry.class, Conversions.linkTag(Conversions.linkClass(EncodedEntry.class, Conversions.linkTag(Conversions.linkClass(EncodedEntry.class, Conversions.linkTag(Conversions.linkClass(EncodedEntry.class, new CodecFactory(1)), 2)), 3)), 4)));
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
