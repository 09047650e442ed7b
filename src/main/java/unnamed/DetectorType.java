/*
 * Four detector kinds; getNumber returns each one's fixed code, from 0 for TYPE_UNKNOWN to 3.
 */
package unnamed;

public enum DetectorType implements IntEnumLike {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int value;

    private DetectorType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
