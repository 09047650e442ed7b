/*
 * Lite protobuf message with two repeated fields, tags and aliases, whose schema entry names
 * TagListEntry as an element class; one shared default instance is registered at class load.
 */
package unnamed;

public final class TagListMessage extends ProtoLiteMessage
{
    private static final TagListMessage DEFAULT_INSTANCE;
    private ProtoList tags_;
    private ProtoList aliases_;

    static {
        registerDefault(TagListMessage.class, DEFAULT_INSTANCE = new TagListMessage());
    }

    public TagListMessage() {
        // Both lists start as the same shared empty list until replaced.
        final ProtoList empty = ProtoArrayList.EMPTY;
        this.tags_ = empty;
        this.aliases_ = empty;
    }

    @Override
    public final Object dispatch(final int n, final ProtoLiteMessage message) {
        // Codes are shifted down by one: 6 returns the default, 5 a builder, 4 a new message, 3
        // the schema info, 1 the byte 1; others give null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return TagListMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new TagListBuilder(TagListMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new TagListMessage();
            }
            case 2: {
                return new MessageSchemaInfo(TagListMessage.DEFAULT_INSTANCE, "", new Object[] { "", TagListEntry.class, "" });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
