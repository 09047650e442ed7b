/*
 * Holds thirteen attribute ids in ascending numeric order, as Android styleable arrays require.
 */
package unnamed;

// Styleable attribute ids.
public abstract class ThemeAttributes {
    public static final int[] attributeIds = {16843071, 16843072, 2130903202, 2130903203, 2130903204, 2130903206, 2130903207,
            2130903208, 2130903397, 2130903398, 2130903400, 2130903401, 2130903403};
}
