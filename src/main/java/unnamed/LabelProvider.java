/*
 * Abstract label source whose key() returns the subclass's getLabel() value.
 */
package unnamed;

public abstract class LabelProvider {
    public abstract String getLabel();

    public final String key() {
        return getLabel();
    }
}
