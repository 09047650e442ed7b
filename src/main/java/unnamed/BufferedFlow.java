/*
 * A flow whose buffer settings can be changed, with a static helper that fills in defaulted
 * arguments before calling buffer.
 */
package unnamed;

public interface BufferedFlow extends DispatchChannel {
    DispatchChannel buffer(ExecutionContext context, int capacity, OverflowPolicy onBufferOverflow);

    /**
     * Each set bit replaces one argument: 1 sets the context to EmptyContext, 2 sets the capacity
     * to -3 and 4 sets the policy to SUSPEND. Mask 6 keeps the given context.
     */
    static DispatchChannel bufferDefault(BufferedFlow flow, ExecutionContext context, int capacity, OverflowPolicy overflowPolicy, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        if ((defaultsMask & 2) != 0) {
            capacity = -3;
        }
        if ((defaultsMask & 4) != 0) {
            overflowPolicy = OverflowPolicy.SUSPEND;
        }
        return flow.buffer(context, capacity, overflowPolicy);
    }
}
