/*
 * Extends the insets base with a no-argument constructor and one that passes the given insets to
 * the parent.
 */
package unnamed;

public class SerializableBase extends InsetsBase {

    public SerializableBase() {
    }

    public SerializableBase(jw3 insets) {
        super(insets);
    }
}
