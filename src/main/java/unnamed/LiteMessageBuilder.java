/*
 * Builder subclass that only passes its GeneratedMessageLite to the base constructor.
 */
package unnamed;

public final class LiteMessageBuilder extends MessageBuilderBase {

	public LiteMessageBuilder(GeneratedMessageLite message) {
    	super(message);
	}
}
