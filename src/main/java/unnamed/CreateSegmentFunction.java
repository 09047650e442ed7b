/*
 * Function reference object that builds a new segment from a boxed id and the previous segment;
 * the shared INSTANCE carries arity 2 plus the createSegment name and signature that describe it.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionRefBase implements SuspendFunction2 {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(final Object idArg, final Object prevArg) {
        // The id arrives boxed and is unboxed through Number, so any numeric box type is accepted.
        final long id = ((Number) idArg).longValue();
        final SemaphoreSegment2 prev = (SemaphoreSegment2) prevArg;
        final int segmentSize = SemaphoreConstants.segmentSize;
        return new SemaphoreSegment2(id, prev, 0);
    }

    public CreateSegmentFunction(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
