/*
 * Builder that hands its message straight to MessageBuilderBase.
 */
package unnamed;

public final class ProtoRecord2 extends MessageBuilderBase {

    public ProtoRecord2(ProtoLiteMessage message) {
        super(message);
    }
}
