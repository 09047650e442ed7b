/*
 * Abstract base that adds no members to AbstractDelegate.
 */
package unnamed;

public abstract class BaseDelegate extends AbstractDelegate {
}
