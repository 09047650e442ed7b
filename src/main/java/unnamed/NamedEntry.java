/*
 * Subclass of FormattedException that passes name and 0 to its constructor.
 */
package unnamed;

public final class NamedEntry extends FormattedException {
    public NamedEntry(String name) {
        super(name, 0);
    }
}
