/*
 * Fixed int arrays grouped by use, two of them empty, for code that reads attribute sets by these
 * names.
 */
package unnamed;

public abstract class ThemeAttributes2 {
    public static final int[] COLOR_ITEM_ATTRS = {16843173, 16843551, 16844359, 2130903087, 2130903751};
    public static final int[] GROUP_ATTRS = {2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626,
            2130903627, 2130903628};
    public static final int[] EMPTY_GROUP_ATTRS = {};
    public static final int[] SUBSET_ATTRS = {2130903627, 2130903628, 2130903630};
    public static final int[] EMPTY_SUBSET_ATTRS = {};
    public static final int[] GRADIENT_ITEM_ATTRS = {16843173, 16844052};
}
