/*
 * A concrete BaseRow that adds no state or behaviour.
 */
package unnamed;

public final class DefaultRow extends BaseRow {
    public DefaultRow() {

    }
}
