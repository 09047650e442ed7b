/*
 * Step whose kind selects what run does with payload. Kinds 0 and 1 rebuild the session of an
 * analysis or a capture use case and publish the new session's single output as the surface
 * provider list. Kind 2 refreshes a TranslationMapHolder's event and may schedule a
 * metering-repeating use case update. Kind 3 reconfigures a preview use case. Any other kind runs
 * the steps of a Step2 in order with the same event. Kinds 0, 1 and 3 return early when the use
 * case has no session and end by calling hide.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class TaskRunner implements Step {
    public final int kind;
    public final Object payload;
    public TaskRunner(int kind, Object payload) { this.kind = kind; this.payload = payload; }

    @Override public final void run(Event _event) {
        switch (kind) {
        case 0: {
            ImageAnalysisUseCase c = (ImageAnalysisUseCase) payload;
            if (c.getSession() == null) {
                return;
            }
            // Teardown and rebuild run on the main thread; the old pipeline and surface request
            // are closed before a new pipeline is made.
            MainThreadPoster.assertMainThread();
            Closeable pipeline = c.pipeline;
            if (pipeline != null) {
                pipeline.close();
                c.pipeline = null;
            }
            OutputBase surfaceRequest = c.surfaceRequest;
            if (surfaceRequest != null) {
                surfaceRequest.release();
                c.surfaceRequest = null;
            }
            c.analyzer.reset();
            c.releaseResources();
            ProcessingPipeline t = (ProcessingPipeline) c.surfaceProvider;
            Callback callback = c.executor;
            Objects.requireNonNull(callback);
            // The new pipeline is stored as the session before get() reads its output, which must
            // be non-null.
            Object output = (c.session = c.createPipeline(t, callback)).get();
            ArrayList outputs = new ArrayList<>(1);
            Objects.requireNonNull(output);
            outputs.add(output);
            c.setSurfaceProvider(Collections.unmodifiableList(outputs));
            c.hide();
            return;
        }
        case 1: {
            ImageCaptureTask t = (ImageCaptureTask) payload;
            if (t.getSession() == null) {
                return;
            }
            StopSignal v = t.lock;
            Objects.requireNonNull(v);
            MainThreadPoster.assertMainThread();
            // The flag stays true for the whole rebuild and is cleared and released only after the
            // new surface list is published.
            v.flag = true;
            t.setEnabledState(true);
            String key = t.getKey();
            ImageProcessor p = (ImageProcessor) t.surfaceProvider;
            Callback callback = t.executor;
            Objects.requireNonNull(callback);
            Object output = (t.session = t.buildSession(key, p, callback)).get();
            ArrayList outputs = new ArrayList<>(1);
            Objects.requireNonNull(output);
            outputs.add(output);
            t.setSurfaceProvider(Collections.unmodifiableList(outputs));
            t.hide();
            StopSignal v2 = t.lock;
            Objects.requireNonNull(v2);
            MainThreadPoster.assertMainThread();
            v2.flag = false;
            v2.release();
            return;
        }
        case 2: {
            TranslationMapHolder holder = (TranslationMapHolder) payload;
            // The event is recreated even when nothing is attached.
            holder.event = holder.createEvent();
            Attachment attachment = (Attachment) holder.attached;
            if (attachment != null) {
                Scheduler s = attachment.owner;
                try {
                    TaskFuture future = Tasks.submit(new Attachment(s, 2));
                    // Blocks the running thread until the submitted check finishes; an
                    // interruption or failure is logged and ends the step without an update.
                    boolean isMeteringRepeatingAttached = (Boolean) future.result.get();
                    if (!isMeteringRepeatingAttached) {
                        return;
                    }
                } catch (InterruptedException | ExecutionException e) {
                    CameraLog.error("Unable to check if MeteringRepeating is attached.", e);
                    return;
                }
                // re-run the use case update for the metering repeating session
                TranslationMapHolder meteringHolder = s.meteringHolder;
                Event event = (Event) meteringHolder.event;
                Repeater statuses = (Repeater) meteringHolder.repeater;
                String useCaseId = Scheduler.useCaseIdOf(meteringHolder);
                List<UseCaseType> newUseCases = Collections.singletonList(UseCaseType.METERING_REPEATING);
                // The update runs on the scheduler's executor with METERING_REPEATING as the only
                // new use case.
                s.executor.execute(new UseCaseUpdateTask(s, useCaseId, event, statuses, null, newUseCases, 0));
            }
            return;
        }
        case 3: {
            PreviewUseCase c = (PreviewUseCase) payload;
            if (c.getSession() == null) {
                return;
            }
            c.configureSession((SessionBuilder) c.surfaceProvider, c.executor);
            c.hide();
            return;
        }
        default: {
            ArrayList steps = ((Step2) payload).steps;
            int size = steps.size();
            // The size is read once before the loop; example: three steps run in order 0, 1, 2,
            // each with the same event.
            for (int i = 0; i < size; i++) {
                ((Step) steps.get(i)).run(_event);
            }
            return;
        }
        }
    }
}
