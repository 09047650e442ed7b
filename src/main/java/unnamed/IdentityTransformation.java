/*
 * Passes each ContentPayload through unchanged and returns the same instance it was given.
 */
package unnamed;

public final class IdentityTransformation implements Transformer2 {
    @Override
    public final ContentPayload transform(ContentPayload interceptedEntry) {
        return interceptedEntry;
    }
}
