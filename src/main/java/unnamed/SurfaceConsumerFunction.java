/*
 * Links a Surface to a ProcessingSurface as its single consumer and reports the outcome as a
 * future. apply first makes sure the processor is ready, then wraps the surface with the stored
 * format, output size and ranges. It also arranges for the processor to be notified when the
 * wrapper closes.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceConsumerFunction implements ResultMapper {
    public final ClosableEntry config;
    public final ProcessingSurface processor;
    public final int format;
    public final RangeSpec inputRange;
    public final RangeSpec outputRange;

    public SurfaceConsumerFunction(ClosableEntry config, ProcessingSurface processor, int format, RangeSpec inputRange, RangeSpec outputRange) {
        this.config = config;
        this.processor = processor;
        this.format = format;
        this.inputRange = inputRange;
        this.outputRange = outputRange;
    }

    @Override
    public final ListenableFutureLike apply(Object input) {
        final ProcessingSurface processor = this.processor;
        final Surface surface = (Surface) input;
        final ClosableEntry config = this.config;
        try {
            // If the processor is not ready, a failed future carries the exception instead of it
            // being thrown to the caller.
            processor.ensureReady();
        } catch (SurfaceUnavailableException error) {
            return new FailedFuture(1, error);
        }
        Size size = config.outputConfig.size;
        OutputSurface outSurfaceWrapper = new OutputSurface(
            surface,
            this.format,
            size,
            this.inputRange,
            this.outputRange
        );
        CloseCallback inConsumerWrapper = new CloseCallback(processor, 1);
        DirectExecutor executor = CameraExecutors.directExecutor();
        // The close listener runs on a direct executor, that is, on whichever thread completes the
        // wrapper's close future.
        outSurfaceWrapper.closeHandle.future.addListener(executor, inConsumerWrapper);
        // A second link while a consumer is already set fails this state check.
        Checks.checkState("Consumer can only be linked once.", processor.consumer == null);
        processor.consumer = outSurfaceWrapper;
        return FutureResults.completed(outSurfaceWrapper);
    }

}
