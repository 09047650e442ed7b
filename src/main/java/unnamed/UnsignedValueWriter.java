/*
 * Writes byte, short, int and long values as unsigned decimal text. When hex is set the text goes
 * through emitValue; otherwise it is appended to destination as a TypedHolder. Either route builds
 * the same string, so hex only selects where it goes.
 */
package unnamed;

public final class UnsignedValueWriter extends FreezeResult {
    public final boolean hex;

    public UnsignedValueWriter(TypedHolder destination, boolean hex) {
        super(destination);
        this.hex = hex;
    }

    @Override // unnamed.FreezeResult
    public final void writeUnsignedByte(byte value) {
        if (this.hex) {
            // Masking with 255 drops sign extension, so a byte of -1 becomes "255" and 127 stays
            // "127".
            emitValue(String.valueOf(value & 255));
            return;
        }
        String unsignedValueClean = String.valueOf(value & 255);
        unsignedValueClean.getClass();
        ((TypedHolder) this.destination).append(unsignedValueClean);
    }

    @Override // unnamed.FreezeResult
    public final void writeUnsignedShort(short value) {
        if (this.hex) {
            // Masking with 65535 keeps the low 16 bits, so a short of -32768 becomes "32768".
            emitValue(String.valueOf(65535 & value));
            return;
        }
        String valueString = String.valueOf(65535 & value);
        valueString.getClass();
        ((TypedHolder) this.destination).append(valueString);
    }

    @Override // unnamed.FreezeResult
    public final void writeUnsignedInt(int value) {
        if (this.hex) {
            // An int of -1 is written as "4294967295".
            emitValue(Integer.toUnsignedString(value));
            return;
        }
        String valueString = Integer.toUnsignedString(value);
        valueString.getClass();
        ((TypedHolder) this.destination).append(valueString);
    }

    @Override // unnamed.FreezeResult
    public final void writeUnsignedLong(long value) {
        if (this.hex) {
            // A long of -1 is written as "18446744073709551615".
            emitValue(Long.toUnsignedString(value));
            return;
        }
        String valueString = Long.toUnsignedString(value);
        valueString.getClass();
        ((TypedHolder) this.destination).append(valueString);
    }
}
