/*
 * Coroutine body that reads samples from a file region given by length and offset, plus the file's
 * sample rate, and returns both in an IntPair.
 */
package unnamed;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SampleReaderTask extends SuspendLambda implements SuspendFunction2 {
    public final File file;
    public final long length;
    public final long offset;

    public SampleReaderTask(final File file, final long length, final long offset, final Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.length = length;
        this.offset = offset;
    }

    /**
     * Each call gets a fresh instance carrying the same file, length and offset; the incoming
     * value is not used.
     */
    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new SampleReaderTask(this.file, this.length, this.offset, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((SampleReaderTask)create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Rethrows a failure passed in on resume; the body has no suspension points, so it completes
     * in this one call, reading samples before the sample rate.
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        ResultUtils.throwOnFailure(result);
        return new IntPair(AudioClipUtils.readSamples(this.file, this.length, this.offset), AudioClipUtils.readSampleRate(this.file));
    }
}
