/*
 * Declares no members of its own and only extends TruncatableList.
 */
package unnamed;

public interface ResultListenerContract extends TruncatableList {
}
