/*
 * Base for messages whose instances start with the shared empty unknown-field set.
 */
package unnamed;

public abstract class AbstractProtoMessage extends MessageLite {
    protected UnknownFieldSet unknownFields;

    public AbstractProtoMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }
}
