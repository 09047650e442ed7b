/*
 * Message type with a bit field, three text fields and an untyped properties field. One default
 * instance is registered at class load. dispatch returns that instance, a builder, a new message,
 * schema data or a byte flag, according to the request number.
 */
package unnamed;

public final class TextFieldsMessage extends LiteMessage
{
    private static final TextFieldsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_;
    private String description_;
    private String tag_;
    private Object properties_;
    
    /**
     * properties_ is left null, the text fields start empty and the bit field starts at zero.
     */
    public TextFieldsMessage() {
        this.bitField0_ = 0;
        this.name_ = "";
        this.description_ = "";
        this.tag_ = "";
    }
    
    @Override
    public final Object dispatch(final int n, final LiteMessage message) {
        // n - 1 values of 5, 4, 3, 2 and 0 give the default instance, a builder, a new message,
        // schema data and the byte 1; all other codes give null.
        switch (n - 1) {
            case 5: {
                return TextFieldsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new TextFieldsBuilder(TextFieldsMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new TextFieldsMessage();
            }
            case 2: {
                // Five schema entries, the same count as the instance fields.
                return new SchemaInfo(TextFieldsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        LiteMessage.registerDefaultInstance(TextFieldsMessage.class, DEFAULT_INSTANCE = new TextFieldsMessage());
    }
}
