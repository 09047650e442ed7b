/*
 * A one-method contract that turns a Resource into a Resource.
 */
package unnamed;

public interface Transformer2 {
    public Resource transform(Resource resource);
}
