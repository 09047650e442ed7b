/*
 * Runs one cleanup step on a CameraSession2, chosen by action. 0 clears the overlay's view
 * transform and 1 clears its regions. 2 also drops the pending result and groups and resets frame
 * size and zoom. 3 redraws the overlay with the identity matrix and no regions. Any other value
 * releases the tracker's textures, both Mat buffer arrays, the frame matcher and every queued
 * anchor.
 */
package unnamed;

import org.opencv.core.Mat;
import java.util.Map;

public final class ReleaseTask implements Runnable {
    public final int action;
    public final CameraSession2 session;

    public ReleaseTask(CameraSession2 cameraSession2, int action) {
        this.action = action;
        this.session = cameraSession2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        CameraSession2 cameraSession2 = this.session;
        int index = 0;
        switch (action) {
            case 0:
                RegionOverlayView regionOverlayView = cameraSession2.overlayView;
                // The overlay may not exist yet, and steps 0 to 2 then skip it.
                if (regionOverlayView != null) {
                    regionOverlayView.setViewTransform(null);
                    break;
                }
                break;
            case 1:
                RegionOverlayView clearedOverlayView = cameraSession2.overlayView;
                if (clearedOverlayView != null) {
                    clearedOverlayView.clearRegions();
                    break;
                }
                break;
            case 2:
                RegionOverlayView resetOverlayView = cameraSession2.overlayView;
                if (resetOverlayView != null) {
                    resetOverlayView.clearRegions();
                }
                cameraSession2.pendingResult = null;
                cameraSession2.lastGroups = null;
                cameraSession2.frameWidth = 0;
                cameraSession2.frameHeight = 0;
                // Zero frame size and zoom 1.0 form the reset state.
                cameraSession2.zoomScale = 1.0f;
                break;
            case 3:
                // Unlike steps 0 to 2, this creates the overlay if needed through
                // ensureOverlayView.
                RegionOverlayView ensuredOverlayView = cameraSession2.ensureOverlayView();
                int classInit = RegionOverlayView.classInit;
                Map emptyMap = EmptyMap.INSTANCE;
                ensuredOverlayView.updateRegions(Homography.IDENTITY_MATRIX, emptyMap);
                break;
            default:
                RenderResources renderResources = cameraSession2.tracker;
                kotlin.collections.ArrayDeque taskQueue2 = cameraSession2.anchors;
                // The tracker is reset before each of its textures is released.
                renderResources.reset();
                renderResources.maskTexture.release();
                renderResources.colorTexture.release();
                renderResources.depthTexture.release();
                renderResources.outputTexture.release();
                renderResources.inputTexture.release();
                renderResources.lutTexture.release();
                renderResources.cacheTexture.release();
                renderResources.scratchTexture.release();
                renderResources.referenceTexture.release();
                renderResources.pyrTex.release();
                renderResources.displayTexture.release();
                renderResources.rawInputTexture.release();
                ImageRotator imageRotator = cameraSession2.pool;
                // OpenCV Mats hold native memory that garbage collection does not reclaim, so
                // every buffer in both arrays is released explicitly.
                Mat[] buffers = imageRotator.buffers;
                int length = buffers.length;
                for (int i = 0; i < length; i++) {
                    buffers[i].release();
                }
                Mat[] rotatedBuffers = imageRotator.rotatedBuffers;
                int rotatedLength = rotatedBuffers.length;
                while (index < rotatedLength) {
                    rotatedBuffers[index].release();
                    index++;
                }
                cameraSession2.frameMatcher.clear();
                // The anchor queue is drained from the front, releasing the first item of each
                // pair and leaving the queue empty.
                while (!taskQueue2.isEmpty()) {
                    ((TrackingAnchor) ((kotlin.Pair) taskQueue2.removeFirst()).getFirst()).release();
                }
                break;
        }
    }
}
