/*
 * Signals a protocol message tag whose wire type is invalid.
 */
package unnamed;

public final class InvalidWireTypeException extends ByteCodecException {

    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
