package unnamed;

public abstract class Utf8Validation {

    // Continuation bytes (0x80..0xBF) are -128..-65 as signed bytes
    public static boolean isNotContinuationByte(byte b) {
        return (b > (byte) -65);
    }
}
