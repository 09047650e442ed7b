/*
 * Immutable pair that groups a Dispatcher with an OptionalSize, exposed as first and second.
 */
package unnamed;

public final class ProcessorPair {
    public final Dispatcher first;
    public final OptionalSize second;

    public ProcessorPair(Dispatcher first, OptionalSize second) {
        this.first = first;
        this.second = second;
    }
}
