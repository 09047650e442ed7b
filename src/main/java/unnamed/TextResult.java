/*
 * Result whose text form is whatever describe returns.
 */
package unnamed;

public abstract class TextResult extends ResultBase {
    public abstract boolean isReady();

    @Override
    public String toString() {
        return describe();
    }

    public abstract String describe();

    /**
     * Hides ResultBase.Companion when the name is used through TextResult.
     */
    public static final EnumSerializerHolder Companion = new EnumSerializerHolder();
}
