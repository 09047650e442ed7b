package unnamed;

/**
 * The payload a dispatch target handles, passed on unchanged from the sender.
 */
public final class Payload {
}
