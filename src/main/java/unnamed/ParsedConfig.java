/*
 * Unpacks a ResultDelegate's context, state and owner into typed final fields; a value of the
 * wrong type makes the constructor throw ClassCastException.
 */
package unnamed;

public final class ParsedConfig {
    public final StateSnapshot first;
    public final StateHandle second;
    public final OwnerHandle third;

    public ParsedConfig(ResultDelegate result) {
        this.first = (StateSnapshot) result.context;
        this.second = (StateHandle) result.state;
        this.third = (OwnerHandle) result.owner;
    }
}
