/*
 * Holds two fixed int arrays as shared constants; because the class is abstract, it is never
 * instantiated directly.
 */
package unnamed;

public abstract class ThemeAttrs2 {
    public static final int[] attrsPrimary = new int[]{2130903750, 2130904240};
    public static final int[] attrsSecondary = new int[]{16842931, 2130903765, 2130903766, 2130903767, 2130903816, 2130903826, 2130903827};
}
