/*
 * Offers two shared stateless instances, FIRST and SECOND, told apart only by reference.
 */
package unnamed;

public final class ItemSelector {
   public static final ItemSelector FIRST = new ItemSelector();
   public static final ItemSelector SECOND = new ItemSelector();
}
