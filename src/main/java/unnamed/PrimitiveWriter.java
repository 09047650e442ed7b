/*
 * Two shared encoders, STRING with kind 0 and BOOLEAN with kind 1, each writing a value to an
 * Output after casting it to the type its kind selects.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveWriter implements ObjectEncoderRegistration
{
    public static final PrimitiveWriter BOOLEAN;
    public static final PrimitiveWriter STRING;
    public final int kind;
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Any kind other than 0 takes the boolean path, so the value must be a Boolean or the cast
        // fails.
        switch (this.kind) {
            default: {
                ((Output)o2).add((boolean)o);
                break;
            }
            case 0: {
                ((Output)o2).add((String)o);
                break;
            }
        }
    }
    
    public PrimitiveWriter(final int kind) {
        this.kind = kind;
    }

    static {
        STRING = new PrimitiveWriter(0);
        BOOLEAN = new PrimitiveWriter(1);
    }
}
