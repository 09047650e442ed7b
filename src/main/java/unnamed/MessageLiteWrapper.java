/*
 * Passes a lite message to its base class and adds nothing else.
 */
package unnamed;

public final class MessageLiteWrapper extends MessageBuilderBase {
    public MessageLiteWrapper(GeneratedMessageLite messageLite) {
        super(messageLite);
    }
}
