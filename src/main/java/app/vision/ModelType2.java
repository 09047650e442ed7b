/*
 * Four model types, each carrying the fixed int code, 0 to 3, that getValue returns.
 */
package app.vision;

public enum ModelType2 implements EnumValueHolder {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int value;

    ModelType2(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
