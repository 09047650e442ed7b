/*
 * Suspend task that cuts an audio window around an anchor time and runs voice activity detection
 * over it. It returns the segment the detector picks for the anchor, plus all segments, every time
 * shifted back to file time. A window that is too short, no matching segment, a 32-bit process or
 * a failure all yield null.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/** Segments the audio around the anchor and snaps it to the matching speech segment. */
public final class VoiceLineSnapTask extends SuspendLambda implements Function2 {

    public final long anchorMs;

    public final long limitMs;

    public final File audioFile;

    public final Context context;

    public VoiceLineSnapTask(long anchorMs, long limitMs, File audioFile, Context context, Continuation continuation) {
        super(2, continuation);
        this.anchorMs = anchorMs;
        this.limitMs = limitMs;
        this.audioFile = audioFile;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        // Each call builds a fresh task through create, so one instance can be invoked repeatedly
        // without sharing coroutine state.
        return ((VoiceLineSnapTask) this.create((ScopeProvider) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new VoiceLineSnapTask(this.anchorMs, this.limitMs, this.audioFile, this.context, cont);
    }

    @Override
    public final Object invokeSuspend(Object block) {
        File file = this.audioFile;
        // A failed resume value is rethrown. The rest of the body runs through without suspending.
        ResultKt.throwOnFailure(block);
        // Only 64-bit processes run the snap.
        if (android.os.Process.is64Bit()) {
            long anchor = this.anchorMs;
            try {
                // The window spans up to 30 s before and 5 s after the anchor, clamped to 0 and
                // limitMs. For example, anchor 12,000 with limit 60,000 gives 0..17,000, and
                // anchor 100,000 with limit 102,000 gives 70,000..102,000.
                long windowStart = Math.max(0L, anchor - 30_000L);
                long windowEnd = Math.min(limitMs, anchor + 5_000L);
                long windowMs = windowEnd - windowStart;
                // Empty, negative or sub-second windows return null. For example, anchor 500 with
                // limit 800 gives 800 ms.
                if (windowMs < (long) 1_000) return null;
                int rate = AudioClipUtils.readSampleRate(file);
                short[] window = AudioClipUtils.readSamples(file, windowStart, windowEnd);
                if (window.length == 0) return null;
                float[] floats = SampleArrays.toFloats(window, rate);
                long t1 = SystemClock.elapsedRealtime();
                VadProcessor vad = DecoderFactory.create(context);
                float[] probabilities;
                try {
                    probabilities = vad.processAudio(floats);
                } catch (Throwable t) {
                    // close the processor, keeping the original failure
                    Closeables.closeFinally(vad, t);
                    // The failure is rethrown after the close. An Exception reaches the
                    // snap-failed warning, a LinkageError reaches the native warning, and any
                    // other Throwable leaves the task.
                    throw t;
                }
                // On success the processor is closed here, before segmentation, so it is released
                // on both paths.
                vad.close();
                ArrayList segments = SegmentDetector.detectSegments(probabilities, windowMs);
                // Segments are relative to the window start, so the anchor is shifted by
                // windowStart to match.
                TimeSegment clamped = SegmentDetector.findClampedSegment(segments, anchor - windowStart);
                Log.i("VoiceLineSnap",
                        "window=" + windowStart + ".." + windowEnd + "ms anchor=" + anchor + "ms segments=" + segments.size() + " snap=" + (clamped != null ? ((clamped.startMs + windowStart) + ".." + (clamped.endMs + windowStart) + "ms") : "none") + " in " + (SystemClock.elapsedRealtime() - t1) + "ms");
                if (clamped == null) return null;
                // Example: window start 70,000 and clamped segment 28,000..31,000 give a snap of
                // 98,000..101,000.
                TimeSegment snap = new TimeSegment(clamped.startMs + windowStart, clamped.endMs + windowStart);
                // Every segment gets the same shift, so the caller receives the full list in file
                // time.
                ArrayList all = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
                for (Object o : segments) {
                    TimeSegment s = (TimeSegment) o;
                    all.add(new TimeSegment(s.startMs + windowStart, s.endMs + windowStart));
                }
                return new BatchResult(snap, all);
            } catch (Exception failed) {
                CommonHelpers.logWarning("snap failed (keeping seeded default): ", failed.getMessage(),
                        "VoiceLineSnap");
                return null;
            } catch (LinkageError absent) {
                CommonHelpers.logWarning("snap failed (native runtime unavailable): ", absent.getMessage(),
                        "VoiceLineSnap");
                return null;
            }
        }
        // A process that is not 64-bit skips the snap entirely.
        return null;
    }

}
