/*
 * Produces an object from an eo, failing with either declared exception.
 */
package unnamed;

public interface Resolver {
    Object resolve(eo provider) throws CameraCreationException, ResolverException;
}
