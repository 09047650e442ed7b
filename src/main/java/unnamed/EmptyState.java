/*
 * Supplies one shared AbstractState instance that adds no members.
 */
package unnamed;

public final class EmptyState extends AbstractState {
	public static final EmptyState INSTANCE = new EmptyState();
}
