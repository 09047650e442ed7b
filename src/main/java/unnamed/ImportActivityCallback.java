/*
 * One Transformer whose caseId selects the action it performs on the activity's ViewerScreen
 * controller. Case 0 caches a snapshot of the current import session for a request id, 1 loads a
 * page by index, 2 applies an overlay mode, and any other value runs a dismissal cascade. Each
 * branch first requires the activity's controller to be set, throwing through Intrinsics
 * otherwise, and each returns Unit.
 */
package unnamed;

import android.util.SparseArray;
import android.widget.FrameLayout;

import com.lorvirix.imageimport.ImageImportActivity;

import java.util.List;
import kotlin.Unit;

public final class ImportActivityCallback implements Transformer {
    /**
     * Fixed at construction; every value other than 0, 1 and 2 selects the default branch.
     */
    public final int caseId;
    public final ImageImportActivity activity;

    public ImportActivityCallback(ImageImportActivity imageImportActivity, int i) {
        this.caseId = i;
        this.activity = imageImportActivity;
    }

    @Override // unnamed.Transformer
    public final Object transform(Object obj) {
        CachedScene cachedScene = null;
        Unit unit = Unit.INSTANCE;
        ImageImportActivity imageImportActivity = this.activity;
        int i = this.caseId;
        switch (i) {
            case 0:
                // The argument is the request id the snapshot belongs to; anything but a Long
                // fails the cast.
                long jLongValue = ((Long) obj).longValue();
                ViewerScreen imageImportControllerController = imageImportActivity.controller;
                if (imageImportControllerController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                // Nothing is cached after the controller is destroyed, without a viewer, or while
                // the viewer has a region rectangle.
                if (!imageImportControllerController.destroyed && imageImportControllerController.hasViewer()) {
                    FrozenReviewPanel frozenReviewPanel = imageImportControllerController.viewer;
                    if (frozenReviewPanel.regionRect == null) {
                        ImageImportSession viewModel = imageImportControllerController.viewModel;
                        // The counter check and every session read happen as one step while
                        // holding viewModel.lock.
                        synchronized (viewModel.lock) {
                            // Only a snapshot of the still-current request is cached
                            if (viewModel.requestCounter.get() == jLongValue) {
                                // Result, bitmaps, translations, sourceLabel and the label list
                                // must all be non-null; if any is missing no snapshot is made and
                                // the cache is left untouched.
                                OcrResult result = viewModel.getSessionResult();
                                if (result != null) {
                                    List blocks = viewModel.bitmaps;
                                    if (blocks != null) {
                                        List lines = viewModel.getTranslations();
                                        if (lines != null) {
                                            String text = viewModel.sourceLabel;
                                            if (text != null) {
                                                List segments = viewModel.getLabelList();
                                                if (segments != null) {
                                                    cachedScene = new CachedScene(result, blocks, lines, viewModel.getProvenance(), text, segments, viewModel.imageWidth, viewModel.imageHeight);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The cache write happens after the lock is released and replaces any
                        // earlier entry for the same currentIndex.
                        if (cachedScene != null) {
                            Subscription2 bitmapCache = imageImportControllerController.bitmapCache;
                            int i4 = imageImportControllerController.currentIndex;
                            bitmapCache.getClass();
                            ((SparseArray) bitmapCache.entries).put(i4, cachedScene);
                        }
                    }
                }
                return unit;
            case 1:
                // The argument is a page index passed straight to loadPage.
                int iIntValue = ((Integer) obj).intValue();
                ViewerScreen imageImportControllerController2 = imageImportActivity.controller;
                if (imageImportControllerController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                imageImportControllerController2.loadPage(iIntValue);
                return unit;
            case 2:
                OverlayMode overlayDisplayMode = (OverlayMode) obj;
                int i6 = ImageImportActivity.DEFAULT_MODE;
                overlayDisplayMode.getClass();
                ViewerScreen imageImportControllerController3 = imageImportActivity.controller;
                if (imageImportControllerController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                FrozenReviewPanel frozenReviewPanel2 = imageImportControllerController3.viewer;
                frozenReviewPanel2.getClass();
                CapturePillController capturePillController = frozenReviewPanel2.overlay;
                // With an overlay present the mode goes through it; otherwise it is written
                // directly to the panel's mode store.
                if (capturePillController != null) {
                    capturePillController.setMode(overlayDisplayMode);
                } else {
                    frozenReviewPanel2.modeStore.setOverlayMode(overlayDisplayMode);
                }
                return unit;
            default:
                ((Disposable) obj).getClass();
                int i8 = ImageImportActivity.DEFAULT_MODE;
                // Only the first step that applies runs. In order: dismiss the chip watcher's
                // overlay if one is shown, collapse the pill panel if expanded, hide the region
                // overlay of a frozen viewer, release or reset the viewer, and finally finish the
                // activity when there is no viewer.
                PageGridOverlay ttsParams = imageImportActivity.chipWatcher;
                if (ttsParams != null && ((FrameLayout) ttsParams.overlay) != null) {
                    if (ttsParams != null) {
                        ttsParams.dismiss();
                    }
                } else {
                    ExpandablePanel expandablePanel = imageImportActivity.pillController;
                    if (expandablePanel != null && expandablePanel.expanded) {
                        expandablePanel.collapse();
                    } else {
                        ViewerScreen imageImportControllerController4 = imageImportActivity.controller;
                        if (imageImportControllerController4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                        FrozenReviewPanel frozenReviewPanel3 = imageImportControllerController4.viewer;
                        if (frozenReviewPanel3.frozen) {
                            frozenReviewPanel3.hideRegionOverlay(false);
                        } else if (imageImportControllerController4.hasViewer()) {
                            ViewerScreen imageImportControllerController5 = imageImportActivity.controller;
                            if (imageImportControllerController5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("controller");
                                throw null;
                            }
                            boolean zHasViewer = imageImportControllerController5.hasViewer();
                            if (zHasViewer) {
                                FrozenReviewPanel frozenReviewPanel4 = imageImportControllerController5.viewer;
                                CapturePillController capturePillController2 = frozenReviewPanel4.overlay;
                                // An overlay releases its base; without one the viewer panel
                                // itself is reset.
                                if (capturePillController2 != null) {
                                    capturePillController2.releaseBase();
                                } else {
                                    frozenReviewPanel4.reset();
                                }
                            }
                        } else {
                            // Reached only when no earlier step applied and there is no viewer, so
                            // the activity closes.
                            imageImportActivity.finish();
                        }
                    }
                }
                return unit;
        }
    }
}
