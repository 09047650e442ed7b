/*
 * A message type with a flags field, a presence bit field and two list fields, registered once
 * under its class with a shared default instance. dynamicMethod answers requests by number: 1
 * gives 1, 3 its schema info, 4 a new instance, 5 a builder on the default, 6 the default itself,
 * and any other number null.
 */
package unnamed;

public final class PositionedTextMessage extends MessageLite {
    private static final PositionedTextMessage DEFAULT_INSTANCE = new PositionedTextMessage();
    private int bitField0;
    private int flags;
    private TruncatableList segments;
    private TruncatableList groups;

    static {
        MessageLite.registerDefaultInstance(PositionedTextMessage.class, DEFAULT_INSTANCE);
    }

    public PositionedTextMessage() {
        this.segments = TruncatableArrayList.EMPTY;
        // Both lists start as the same shared empty list.
        this.groups = this.segments;
    }

    @Override
    public Object dynamicMethod(int i, MessageLite messageLite) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new PositionedTextMessage();
        }
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ElementType.class, "", ""});
    }
}
