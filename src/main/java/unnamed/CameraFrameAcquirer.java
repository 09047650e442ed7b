/*
 * Runs one attempt to lock a new tracking anchor onto a camera frame. The attempt only proceeds
 * while the session's stabilizer is acquiring for this exact frame id and the optional validator
 * accepts. The old anchor is retired: it is queued with a pending snapshot if one exists,
 * otherwise disposed. A new anchor is built from the frame's features and corners and checked
 * against the live or reference frame through a homography. The stabilizer is told the outcome. On
 * success the keyframe's OCR result, texts and size are cached under the session lock and the
 * incremented gate counter is returned; otherwise the tracker is reset and 0 is returned.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class CameraFrameAcquirer implements ValueProducer {

    public final CameraSession2 session;
    public final long frameId;
    public final IngestMarkerFactory validator;
    public final Mat frame;
    public final int keyframeWidth;
    public final int keyframeHeight;
    public final OcrResult keyframeOrientation;
    /**
     * Raw list handed straight to session.cachedTexts on success, so the session and this object
     * share the same list instance.
     */
    public final ArrayList keyframeTexts;

    public CameraFrameAcquirer(CameraSession2 session, long frameId, IngestMarkerFactory validator, Mat frame, int keyframeWidth, int keyframeHeight, OcrResult keyframeOrientation, ArrayList keyframeTexts) {
        this.session = session;
        this.frameId = frameId;
        this.validator = validator;
        this.frame = frame;
        this.keyframeWidth = keyframeWidth;
        this.keyframeHeight = keyframeHeight;
        this.keyframeOrientation = keyframeOrientation;
        this.keyframeTexts = keyframeTexts;
    }

    @Override
    public final Object invoke() {
        // Same as produce; both entry points run the full acquisition.
        return produce();
    }

    @Override
    public final Object produce() {
        CameraSession2 session = this.session;
        long frameId = this.frameId;
        IngestMarkerFactory validator = this.validator;
        Mat frame = this.frame;
        int keyframeWidth = this.keyframeWidth;
        int keyframeHeight = this.keyframeHeight;
        OcrResult keyframeOrientation = this.keyframeOrientation;
        ArrayList keyframeTexts = this.keyframeTexts;
        TrackingState stabilizer = session.stabilizer;
        int acquired;
        attempt: {
            // A frame id other than stabilizer.acquireId, or a phase other than ACQUIRING, skips
            // everything and yields 0. A null validator counts as valid.
            if (stabilizer.state == TrackingPhase.ACQUIRING && frameId == stabilizer.acquireId && (validator == null || validator.isValid())) {
                RenderResources anchorTracker = session.tracker;
                Disposable replaced = anchorTracker.anchor;
                // Tracker state is wiped before the old anchor is queued or disposed, so the
                // tracker holds nothing that refers to it.
                if (replaced != null) {
                    anchorTracker.anchor = null;
                    anchorTracker.trackedPoints.clear();
                    anchorTracker.trackedBoxes.clear();
                    anchorTracker.pointIds = new int[0];
                    anchorTracker.boxes = new Rect[0];
                    anchorTracker.boxIds = new int[0];
                }

                if (replaced != null) {
                    SessionSnapshot pending;
                    // pendingSession is read and cleared only under session.lock, since it is
                    // shared state.
                    synchronized (session.lock) {
                        pending = session.pendingSession;
                    }

                    if (pending != null) {
                        TaskQueue2 queue = session.anchors;
                        // Retired anchors are kept paired with the snapshot that was pending when
                        // they were replaced.
                        queue.addLast(new Pair2(replaced, pending));
                        // Keep at most three retired anchors
                        while (queue.size > 3) {
                            ((Disposable) ((Pair2) queue.removeFirst()).first).dispose();
                        }
                    } else {
                        replaced.dispose();
                    }
                }

                synchronized (session.lock) {
                    // Cleared whether or not an anchor was retired, so a pending snapshot is
                    // paired at most once.
                    session.pendingSession = null;
                }

                RenderResources anchorTracker1 = session.tracker;
                // The id is consumed even if verification later fails, so anchor ids stay unique
                // but may have gaps.
                long anchorId = session.sessionId.getAndIncrement();
                double timestampSeconds = session.pool.timestamp;
                System.currentTimeMillis();

                KeyPointMat savedMask = new KeyPointMat();
                Mat savedColor = new Mat();
                // Detection results land in savedMask and savedColor, using the tracker's mask;
                // both become owned by the new anchor.
                anchorTracker1.extractor.detect(frame, anchorTracker1.mask, savedMask, savedColor);
                CornerPoints edges = new CornerPoints();
                Imgproc.f(frame, edges, 250, 6.0);
                List cornerList = ArrayUtils.toList(edges.toPointArray());
                // Freed only after the points have been copied into cornerList.
                edges.free();
                // The anchor gets its own clone of the frame, so it does not depend on the
                // caller's Mat.
                Disposable anchor = new Disposable(anchorId, frame.clone(), savedMask, savedColor, cornerList, timestampSeconds);
                RenderResources anchorTracker2 = session.tracker;
                Mat spare = anchorTracker2.spare;
                Disposable previousAnchor = anchorTracker2.anchor;
                // Any anchor still held at this point is disposed, so the tracker owns only the
                // new one.
                if (previousAnchor != null) {
                    previousAnchor.dispose();
                }

                anchorTracker2.anchor = anchor;
                anchorTracker2.trackedPoints.clear();
                anchorTracker2.trackedBoxes.clear();
                anchorTracker2.failCount = 0;
                // A stored reference frame is preferred; on the first acquisition there is none,
                // so the current frame is used.
                Mat liveFrame = anchorTracker2.hasReference ? anchorTracker2.reference : null;
                if (liveFrame == null) {
                    liveFrame = frame;
                }

                anchorTracker2.setFrame(liveFrame);
                Pair2 estimate = anchorTracker2.estimateHomography();
                double[] liveHomography = (double[]) estimate.first;
                int initialInliers = ((Number) estimate.second).intValue();
                // Corners are mapped only for a usable estimate, for example 30 inliers with a
                // non-null homography; 24 inliers skips mapping.
                if (liveHomography != null && initialInliers >= 25) {
                    anchorTracker2.mapCorners(cornerList, liveHomography, liveFrame.d(), liveFrame.r());
                }

                anchorTracker2.finishFrame();
                // This happens only once: spare becomes the reference and hasReference stays true
                // for later attempts.
                if (!anchorTracker2.hasReference) {
                    frame.f(spare);
                    anchorTracker2.reference = spare;
                    anchorTracker2.hasReference = true;
                }

                // The same 25-inlier threshold decides the result, so mapping and success always
                // agree.
                boolean success = initialInliers >= 25;
                TrackingState.onAcquireResult(session.stabilizer, frameId, success);
                Log.d("CameraSession", "acquire#" + frameId + ": anchor #" + anchorId + " verified " + initialInliers + " live-frame inliers locked=" + success);
                if (success) {
                    // The four cached values are written together under the lock, so readers never
                    // see a mix of two keyframes.
                    synchronized (session.lock) {
                        session.cachedSnapshot = keyframeOrientation;
                        session.cachedTexts = keyframeTexts;
                        session.cachedWidth = keyframeWidth;
                        session.cachedHeight = keyframeHeight;
                        acquired = session.gate.counter.incrementAndGet();
                        // Leaves the block without reaching acquired = 0, returning the new
                        // counter value.
                        break attempt;
                    }
                }
                // A failed verification drops the freshly built anchor state and falls through to
                // return 0.
                session.tracker.reset();
            }
            acquired = 0;
        }

        return acquired;
    }
}
