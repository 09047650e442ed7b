/*
 * Builder base that manages the unknown-field store of the message held in owner, cloning it on
 * clear and freezing it before the superclass produces a mutable result.
 */
package unnamed;

public abstract class MutableMessageBuilder extends MessageBuilderBase {
    public MutableMessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final void clearOwn() {
        super.clearOwn();
        AbstractProtoMessage message = (AbstractProtoMessage) owner;
        // The shared EMPTY store is left in place; any other store is replaced by the result of
        // its clone().
        if (message.unknownFields != UnknownFieldStore.EMPTY) {
            message.unknownFields = message.unknownFields.clone();
        }
    }

    @Override
    public final LiteMessage ensureMutable() {
        // An owner that reports not mutable is returned as is. Otherwise its unknown fields are
        // made immutable before super.ensureMutable runs.
        if (!((AbstractProtoMessage) owner).isMutable()) {
            return (AbstractProtoMessage) owner;
        }

        AbstractProtoMessage message = (AbstractProtoMessage) owner;
        message.unknownFields.makeImmutable();
        return (AbstractProtoMessage) super.ensureMutable();
    }

    @Override
    public final MessageCopy ensureMutableCopy() {
        // Follows the same steps as ensureMutable, including the call to super.ensureMutable, and
        // returns the result typed as MessageCopy.
        if (!((AbstractProtoMessage) owner).isMutable()) {
            return (AbstractProtoMessage) owner;
        }

        AbstractProtoMessage message = (AbstractProtoMessage) owner;
        message.unknownFields.makeImmutable();
        return (AbstractProtoMessage) super.ensureMutable();
    }
}
