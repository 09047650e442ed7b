/*
 * Interface adding no members to ObserverBase; it only names a distinct type.
 */
package unnamed;

public interface ObserverLink extends ObserverBase {
}
