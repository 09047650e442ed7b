/*
 * Lists body types, each carrying a fixed integer code from 0 to 3 that getValue returns.
 */
package unnamed;

public enum BodyType implements NumberedEnum {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int value;

    @Override
    public final int getValue() {
        return value;
    }

    private BodyType(int value) {
        this.value = value;
    }
}
