/*
 * An abstract hook with one asynchronous dispatch that takes three strings and an a90
 * continuation.
 */
package unnamed;

public abstract class ExternalCall {
    public abstract Object dispatch(String value, String asset, String relayedAssetId, a90 continuation);
}
