/*
 * Declares five fit modes that carry no fields or behaviour.
 */
package unnamed;

public enum FitMode {
	NONE,
	HIDE,
	FILL,
	PRESENT,
	FIT;

	private FitMode() {
	}
}
