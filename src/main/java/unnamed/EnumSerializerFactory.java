/*
 * Wraps an enum's constants array in an EnumSerializer; a null array throws at getClass().
 */
package unnamed;

public abstract class EnumSerializerFactory {
    public static final EnumSerializer createEnumSerializer(Enum[] enumArr) {
        enumArr.getClass();
        return new EnumSerializer(enumArr);
    }
}
