// Stands in for datatransport's TransportImpl (transport-runtime internals nothing here reaches): a transport bound to
// its context, encoding, transformer and runtime.
package unnamed;

public final class EncoderHandle {
    public final EncoderFormat context;
    public final UpdatePolicy encoding;
    public final ModelInstaller transformer;
    public final DictionaryCache runtime;

    public EncoderHandle(EncoderFormat context, UpdatePolicy encoding, ModelInstaller transformer, DictionaryCache runtime) {
        this.context = context;
        this.encoding = encoding;
        this.transformer = transformer;
        this.runtime = runtime;
    }
}
