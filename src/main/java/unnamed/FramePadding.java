package unnamed;

public abstract class FramePadding {
    // Flag 0x8 means one byte of the frame holds the padding length.
    public static int dataLength(int length, int type, int padding) {
        if ((type & 0x8) != 0) {
            length--;
        }

        if (padding <= length) {
            return length - padding;
        }

        ErrorThrowers.throwIo(CommonHelpers.concatWithInts("PROTOCOL_ERROR padding ", padding, length, " > remaining length "));
        return 0;
    }
}
