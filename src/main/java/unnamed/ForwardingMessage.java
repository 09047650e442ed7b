/*
 * Builder that only hands the given message to its base class.
 */
package unnamed;

public final class ForwardingMessage extends MessageBuilderBase {
  public ForwardingMessage(ProtoLiteMessage messageLite) {
    super(messageLite);
  }
}
