/*
 * Holds an int array with one slot per MappedEnum constant, all initially zero.
 */
package unnamed;

public abstract class EnumSwitchMappings {
   public static final int[] $EnumSwitchMapping$0 = new int[MappedEnum.values().length];
}
