/*
 * Mutable index, state, offset and value, bound to the ImmutableMapHolder fixed at construction.
 */
package unnamed;

public final class CallbackState {

    public final ImmutableMapHolder owner;
    public int index;
    public int state;
    public long offset;
    public Object value;

    public CallbackState(ImmutableMapHolder owner) {
        this.owner = owner;
    }
}
