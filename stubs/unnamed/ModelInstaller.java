// Stands in for datatransport's Transformer (transport-api internals nothing here reaches): turns a payload into bytes.
package unnamed;

public interface ModelInstaller {
    byte[] apply(Object payload);
}
