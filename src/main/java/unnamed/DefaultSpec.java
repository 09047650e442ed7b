/*
 * Single shared instance of a BaseResult subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultSpec extends BaseResult {
   public static final DefaultSpec INSTANCE = new DefaultSpec();
}
