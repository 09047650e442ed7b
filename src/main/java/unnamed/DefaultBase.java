/*
 * Memberless final subclass inheriting all behavior from BackPressHandler unchanged.
 */
package unnamed;

public final class DefaultBase extends BackPressHandler {}
