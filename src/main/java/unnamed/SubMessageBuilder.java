/*
 * Builder bound to a message's default instance. All of its behavior comes from
 * MessageBuilderBase.
 */
package unnamed;

public final class SubMessageBuilder extends MessageBuilderBase {
    public SubMessageBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
