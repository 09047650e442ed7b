/*
 * Registers a ValueEncoder for a class and returns a TypeAdapterRegistry, so calls can be chained.
 */
package unnamed;

public interface TypeAdapterRegistry {
    TypeAdapterRegistry registerAdapter(Class<?> cls, ValueEncoder encoder);
}
