/*
 * Subclass of TooltipHelper that adds no fields or methods of its own.
 */
package unnamed;

public final class FragmentViewHost extends TooltipHelper {
}
