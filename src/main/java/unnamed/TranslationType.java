/*
 * Enum with wire numbers 0 and 1, returned by getNumber.
 */
package unnamed;

public enum TranslationType implements ProtoEnum {
    UNKNOWN(0), TRANSLATE(1),
    ;
    @Override public final int getNumber() { return value; }

    public final int value;
    TranslationType(int number) { value = number; }
}
