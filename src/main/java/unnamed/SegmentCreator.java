/*
 * Singleton two-argument function reference to createSegment on SemaphoreConstants; invoking it
 * builds a new SemaphoreSegment2 from a numeric id and the previous segment, with 0 as the third
 * argument.
 */
package unnamed;

public final class SegmentCreator extends FunctionReference implements Function2 {
    public static final SegmentCreator INSTANCE;

    static {
        INSTANCE = new SegmentCreator(2, SemaphoreConstants.class, "createSegment",
                "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    public SegmentCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object invoke, Object obj) {
        // Any Number is accepted and narrowed to long.
        long j = ((Number) invoke).longValue();
        SemaphoreSegment2 previous = (SemaphoreSegment2) obj;
        return new SemaphoreSegment2(j, previous, 0);
    }
}
