/*
 * Shows a captured frame for review in a pill overlay and keeps the on-screen layers in step with
 * the user's zoom and pan. show() builds the CapturePillController, fits the bitmap into the
 * container through the shared ReviewViewport, draws a backdrop and binds the rendered session.
 * After each viewport change, updateLayout() turns that viewport into matrices for the bitmap and
 * bounds transformers, refreshes the OCR highlight boxes and moves the region crop view and its
 * label. showRegionOverlay() and hideRegionOverlay() switch a frozen drag mode on and off, hiding
 * the container and handing the region to the tooltip helper. Most methods do nothing until show()
 * has set overlay; reset() and release() clear it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import kotlin.ranges.IntProgressionIterator;

public final class FrozenReviewPanel {
    public final HostActivity activity;
    public final ViewGroup container;
    public final TooltipPresenter host;
    public final FrameRenderer renderer;
    public final ValueSupplier bitmapSource;
    public final PanelPostureStore postureStore;
    public final OverlayModeStore modeStore;
    /** The display mode of the frozen session, as the camera screen reads it. */
    public final OverlaySourceStateOrchestrator sessionState = new OverlaySourceStateOrchestrator(this);
    public final SettingsStore settings;
    public final boolean flag;
    public final ScaleMode layoutMapper;
    public final OverlayMode source;
    public final Transformer bitmapMatrix;
    public final Transformer boundsMatrix;
    public final Transformer zoomTransform;
    public final ValueSupplier onZoomUpdate;
    public final ValueSupplier onOverlayChanged;
    public final ValueSupplier onReset;
    public final ValueSupplier onTeardown;
    public final AnkiDeckApi ankiApi;
    public final ReviewViewport viewport;
    public final SelectionTouchHandler touchHandler;
    public final GestureController gestures;
    public final PanelBridge panelCallbacks;
    public final OcrHighlightController ocrHighlights;
    public final PanelBridge sheetCallbacks;
    /** The panel as the import screen's pill menu reads its value rows (source language, OCR model). */
    public final PanelBridge panel = new PanelBridge(this);
    /**
     * Last zoom level pushed to zoomTransform. updateZoomScale() moves it only after a change of
     * at least 1.3 times, and show() and reset() set it back to 1.
     */
    public float currentZoom;
    /**
     * Set by show() to DEFINITIONS when a label range is passed and to null otherwise, then handed
     * to the pill as its pending mode.
     */
    public OverlayMode mode;
    /**
     * Selected region, which the code always maps into container pixels through
     * ScreenProjection.project before it draws anything with it; null means no region.
     */
    public Rect regionRect;
    /**
     * Pill controller created by show(); null before then and after reset() or release(), and
     * renderFrame, showRegionOverlay and showRemoveButton then do nothing.
     */
    public CapturePillController overlay;
    /**
     * Passed to the renderer as its dark flag on every render; reset() clears it.
     */
    public boolean inverted;
    /**
     * True while the region drag overlay is up. It stops show and hide from running twice, and
     * while it is set updateLayout and showRemoveButton leave the crop view alone.
     */
    public boolean frozen;

    /**
     * Stores the collaborators and builds the touch, gesture and OCR helpers around one
     * ReviewViewport. The touch handler is built first because GestureController takes it as an
     * argument, and its hit listener and cancel action are attached after it exists.
     */
    public FrozenReviewPanel(HostActivity activity, ViewGroup container, TooltipPresenter host, FrameRenderer renderer, ValueSupplier bitmapSource, PanelPostureStore postureStore, OverlayModeStore modeStore, SettingsStore settings, boolean flag, ScaleMode layoutMapper, OverlayMode source, Transformer bitmapMatrix, Transformer boundsMatrix, Transformer zoomTransform, ValueSupplier onZoomUpdate, ValueSupplier onOverlayChanged, ValueSupplier onReset, ValueSupplier onTeardown) {
        this.activity = activity;
        this.container = container;
        this.host = host;
        this.renderer = renderer;
        this.bitmapSource = bitmapSource;
        this.postureStore = postureStore;
        this.modeStore = modeStore;
        this.settings = settings;
        this.flag = flag;
        this.layoutMapper = layoutMapper;
        this.source = source;
        this.bitmapMatrix = bitmapMatrix;
        this.boundsMatrix = boundsMatrix;
        this.zoomTransform = zoomTransform;
        this.onZoomUpdate = onZoomUpdate;
        this.onOverlayChanged = onOverlayChanged;
        this.onReset = onReset;
        this.onTeardown = onTeardown;

        this.ankiApi = new AnkiDeckApi(activity);
        this.viewport = new ReviewViewport(layoutMapper);
        this.touchHandler = new SelectionTouchHandler(activity, new PanelAction(this, 15), new PanelAction(this, 3), new ActionDispatcher2(3, this), new PanelAction(this, 4), new PanelAction(this, 5), layoutMapper, new PanelAction(this, 6));
        this.gestures = new GestureController(activity, viewport, touchHandler, new PanelAction(this, 7), new PanelAction(this, 8), new PanelAction(this, 9));
        this.panelCallbacks = new PanelBridge(this);
        this.ocrHighlights = new OcrHighlightController(activity, host.parent, new PanelAction(this, 10), new PanelAction(this, 1));
        this.sheetCallbacks = new PanelBridge(this);
        this.touchHandler.hitListener = new PanelListener(this, 0);
        this.touchHandler.cancelAction = new PanelAction(this, 2);
        this.currentZoom = 1.0F;
    }

    /**
     * Scales and offsets a bitmap of the given size into a width by height area according to
     * layoutMapper, which is the same mapping that show() uses to fit the viewport.
     */
    public final ScreenProjection createProjection(int width, int height, Bitmap bitmap) {
        return new ScreenProjection(bitmap.getWidth(), bitmap.getHeight(), width, height, this.layoutMapper);
    }

    public final void showRegionOverlay() {
        if (this.overlay == null) {
            return;
        }
        // Needs a pill and a frame, and runs only once until hideRegionOverlay clears frozen.
        if (this.frozen || this.bitmapSource.get() == null) {
            return;
        }

        // The zoom is pushed before frozen is set, so the overlay starts from the current scale.
        // Gestures and touches are cancelled so that no pan or selection is still in progress
        // under it.
        this.gestures.cancel();
        this.updateZoomScale();
        this.frozen = true;
        this.touchHandler.cancel();
        OcrBoxHighlighter highlight = this.ocrHighlights.highlight;
        if (highlight != null) {
            highlight.reset();
        }
        this.host.dismiss();
        // 8 is View.GONE, which takes the container out of layout while the overlay is shown.
        this.container.setVisibility(8);
        this.onOverlayChanged.get();
        // Stays null when no region is set, so the tooltip helper receives no starting rectangle.
        RectF cropRect = null;
        Rect region = this.regionRect;
        Bitmap frame;
        if (region != null && (frame = (Bitmap) this.bitmapSource.get()) != null) {
            Pair2 size = this.getContainerSize();
            int containerWidth = ((Number) size.first).intValue();
            int containerHeight = ((Number) size.second).intValue();
            Rect displayRect = this.createProjection(containerWidth, containerHeight, frame).project(region);
            // For example, a 1080 by 1920 container and a projected left edge of 108 give a
            // fraction of 0.1.
            float width = containerWidth;
            float height = containerHeight;
            // the overlay expects the region as fractions of the container size
            cropRect = new RectF(displayRect.left / width, displayRect.top / height, displayRect.right / width, displayRect.bottom / height);
        }

        PanelAction action = new PanelAction(this, 13);
        PanelAction action2 = new PanelAction(this, 14);
        ScreenEventHandler handler = new ScreenEventHandler(this, 3);
        this.host.tooltipHelper.show(cropRect, R.string.region_overlay_drag_instruction, action, action2, handler, null);
    }

    /**
     * Undoes showRegionOverlay. When restoreView is true it also re-renders the frame with a
     * duration of 0.
     */
    public final void hideRegionOverlay(boolean restoreView) {
        if (!this.frozen) {
            return;
        }

        this.frozen = false;
        this.host.tooltipHelper.hide();
        this.container.setVisibility(0);
        this.onOverlayChanged.get();
        // Rebuilds the region outline and its remove label now that frozen is false.
        this.showRemoveButton();
        if (restoreView) {
            this.renderFrame(0L);
        }
    }

    /**
     * Returns the panel to its state before show(). overlay is cleared first so that later render
     * or overlay calls return early.
     */
    public final void reset() {
        this.overlay = null;
        this.gestures.cancel();
        this.currentZoom = 1.0F;
        // Pushes a zoom of 1 directly, which skips the 1.3 threshold in updateZoomScale.
        this.zoomTransform.transform(1.0F);
        this.touchHandler.cancel();
        this.ocrHighlights.clear();
        this.mode = null;
        // The frozen mode is undone only if it is active, and the view is made visible again with
        // 0, which is View.VISIBLE.
        if (this.frozen) {
            this.frozen = false;
            this.host.tooltipHelper.hide();
            this.container.setVisibility(0);
        }
        this.regionRect = null;
        this.inverted = false;
        this.host.dismiss();
        this.onTeardown.get();
    }

    /**
     * Each dimension falls back to the display metrics on its own when the container has not been
     * laid out yet. For example, a width of 0 and a height of 1600 give the display width and
     * 1600.
     */
    public final Pair2 getContainerSize() {
        View container = this.container;
        int containerWidth = container.getWidth();
        Integer width = containerWidth;
        Integer height = null;
        if (containerWidth <= 0) {
            width = null;
        }
        HostActivity hostActivity = this.activity;
        int widthValue = width != null ? width.intValue() : hostActivity.getResources().getDisplayMetrics().widthPixels;
        int containerHeight = container.getHeight();
        Integer boxedHeight = containerHeight;
        if (containerHeight > 0) {
            height = boxedHeight;
        }
        int heightValue = height != null ? height.intValue() : hostActivity.getResources().getDisplayMetrics().heightPixels;
        return new Pair2(widthValue, heightValue);
    }

    /**
     * Runs in three stages: the frame and bounds matrices, the OCR highlight boxes, and then the
     * region crop view and label. An identity viewport sends null to both transformers.
     */
    public final void updateLayout() {
        Matrix matrix = buildMatrix();
        ValueSupplier supplier2 = bitmapSource;
        Transformer transformer = boundsMatrix;
        Transformer transformer2 = bitmapMatrix;
        FrameLayout.LayoutParams params = null;
        if (matrix == null) {
            transformer2.transform(null);
            transformer.transform(null);
        } else {
            Bitmap frame = (Bitmap) supplier2.get();
            if (frame != null) {
                Pair2 cs = getContainerSize();
                int containerW = ((Number) cs.first).intValue();
                int containerH = ((Number) cs.second).intValue();
                ScreenProjection projection = createProjection(containerW, containerH, frame);
                // The frame is first fitted (scale, then offset) and then zoomed by the viewport.
                // For example, a scale of 0.5, an offset of (0, 100) and a 2x viewport with no pan
                // map bitmap point (100, 0) to (50, 100) and then to (100, 200).
                Matrix stroke = new Matrix();
                float scale = projection.scale;
                stroke.setScale(scale, scale);
                stroke.postTranslate(projection.offsetX, projection.offsetY);
                stroke.postConcat(matrix);
                transformer2.transform(stroke);
            }

            ReviewViewport state = this.viewport;
            double zoom = state.scale;
            // Row-major 3x3 affine matrix with the zoom on the diagonal and the pan in the third
            // column.
            transformer.transform(new double[]{zoom, 0.0, state.translateX, 0.0, zoom, state.translateY, 0.0, 0.0, 1.0});
        }

        OcrHighlightController ocr = this.ocrHighlights;
        OcrBoxHighlighter controller = ocr.highlight;
        updateHighlights:
        if (controller != null) {
            LabeledEntries labeled = (LabeledEntries) ocr.lookupProvider.get();
            if (labeled != null) {
                ArrayList entries = labeled.entries;
                ocr.labels = entries;
                HighlightView view = controller.view;
                // When the highlighter is unlocked and the number of boxes matches, the texts are
                // compared index by index. A locked highlighter or a different count goes straight
                // to applyResult with the current time.
                if (!controller.locked && entries.size() == controller.boxes.size()) {
                    IntRange range = CollectionsKt.getIndices(entries);
                    // leaves the block only when every segment text matches the shown one
                    textsDiffer:
                    if (!range.isEmpty()) {
                        Iterator iterator = range.iterator();
                        int index;
                        do {
                            IntProgressionIterator indexIterator = (IntProgressionIterator) iterator;
                            if (!indexIterator.hasNext()) {
                                break textsDiffer;
                            }
                            index = indexIterator.nextInt();
                        } while (Intrinsics.areEqual(((OcrSegment) entries.get(index)).text, ((OcrSegment) controller.boxes.get(index)).text));
                        controller.applyResult(entries, labeled.label, System.currentTimeMillis());
                        break updateHighlights;
                    }

                    // same texts: refresh the boxes in place
                    if (controller.defaultIndex != null) {
                        controller.reset();
                    }
                    controller.boxes = entries;
                    // A suspended highlighter still stores the new entries but does not redraw
                    // them. When it redraws, the pending index takes priority over the default
                    // index.
                    if (!controller.suspended) {
                        view.setBoxes(controller.currentBoxes = controller.buildBoxes(entries, controller.spacing));
                        Integer pending = controller.pendingIndex;
                        view.setHighlight(pending == null ? controller.defaultIndex : pending);
                    }
                } else {
                    controller.applyResult(entries, labeled.label, System.currentTimeMillis());
                }
            }
        }

        Rect region = this.regionRect;
        // While frozen, the tooltip helper owns the region, so the crop view is not moved.
        if (this.frozen) {
            region = null;
        }

        if (region != null) {
            Bitmap frame = (Bitmap) supplier2.get();
            if (frame != null) {
                Pair2 size = this.getContainerSize();
                int containerW = ((Number) size.first).intValue();
                int containerH = ((Number) size.second).intValue();
                Rect projected = this.createProjection(containerW, containerH, frame).project(region);
                // Applies the same viewport matrix so that the outline follows zoom and pan, then
                // rounds the result back to whole pixels.
                if (matrix != null) {
                    RectF mapped = new RectF(projected);
                    matrix.mapRect(mapped);
                    projected.set(Math.round(mapped.left), Math.round(mapped.top), Math.round(mapped.right), Math.round(mapped.bottom));
                }

                TooltipPresenter host = this.host;
                CropOverlayView cropView = host.tooltip;
                if (cropView != null) {
                    Rect selection = cropView.selection;
                    // The view is invalidated only when the rectangle has changed, which avoids a
                    // redraw on every layout pass.
                    if (!Intrinsics.areEqual(selection, projected)) {
                        selection.set(projected);
                        cropView.invalidate();
                    }

                    TextView label = host.label;
                    if (label != null) {
                        Pair2 position = host.computePosition(label, projected);
                        int left = ((Number) position.first).intValue();
                        int top = ((Number) position.second).intValue();
                        ViewGroup.LayoutParams layoutParams = label.getLayoutParams();
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            params = (FrameLayout.LayoutParams) layoutParams;
                        }

                        // setLayoutParams requests a new layout, so it is called only when a
                        // margin actually changed.
                        if (params != null && (params.leftMargin != left || params.topMargin != top)) {
                            params.leftMargin = left;
                            params.topMargin = top;
                            label.setLayoutParams(params);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses hysteresis, and an identity viewport counts as zoom 1. The ratio is the larger zoom
     * over the smaller one: from 1, a zoom of 1.2 gives 1.2 and is ignored, while 1.4 is pushed; a
     * later 1.6 then gives about 1.14 and is ignored.
     */
    public final void updateZoomScale() {
        ReviewViewport state = this.viewport;
        float z;
        if (state.isIdentity()) {
            z = 1.0F;
        } else {
            z = state.scale;
        }

        float current = this.currentZoom;
        float zoomRatio = z > current ? z / current : current / z;
        if (zoomRatio < 1.3F) {
            return;
        }

        this.currentZoom = z;
        this.zoomTransform.transform(Float.valueOf(z));
        this.onZoomUpdate.get();
    }

    /**
     * Re-renders the current frame with the region and dark flag and binds the result to the pill,
     * after cancelling any touch and highlight. Does nothing without a pill or a frame.
     */
    public final void renderFrame(long duration) {
        CapturePillController overlay = this.overlay;
        if (overlay != null) {
            Bitmap source = (Bitmap) this.bitmapSource.get();
            if (source != null) {
                this.touchHandler.cancel();
                OcrBoxHighlighter highlight = this.ocrHighlights.highlight;
                if (highlight != null) {
                    highlight.reset();
                }

                Rect viewRect = this.regionRect;
                boolean dark = this.inverted;
                OcrHandle overlayImage = this.renderer.render(source, viewRect, duration, dark);
                overlay.bindSession(overlayImage);
            }
        }
    }

    /**
     * Full teardown: stops the long press, cancels the highlight coroutine scope and hides every
     * tooltip. The close listener is detached before the pill is released, so the pill no longer
     * holds the panel's close handler.
     */
    public final void release() {
        SelectionTouchHandler touchHandler = this.touchHandler;
        touchHandler.stopLongPress();
        touchHandler.overlay.dismiss();
        OcrHighlightController ocrHighlights = this.ocrHighlights;
        ocrHighlights.clear();
        ScopeFactory.cancel(ocrHighlights.scope);
        TooltipPresenter tooltipPresenter = this.host;
        tooltipPresenter.tooltipHelper.hide();
        tooltipPresenter.dismiss();
        CapturePillController existingOverlay = this.overlay;
        if (existingOverlay != null) {
            existingOverlay.closeListener = null;
            existingOverlay.release();
        }
        this.overlay = null;
    }

    /**
     * Returns a new ARGB bitmap of the given size that the caller must recycle, with the frame
     * drawn at its fitted scale and offset and, if a viewport matrix is given, that transform on
     * top. Returns null for a non-positive size, a recycled source or a failed draw, and logs the
     * failure.
     */
    public final Bitmap renderBackdrop(Bitmap source, int width, int height, Matrix viewportMatrix) {
        if (width > 0) {
            if (height > 0) {
                if (!source.isRecycled()) {
                    try {
                        ScreenProjection projection = this.createProjection(width, height, source);
                        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(target);
                        Matrix backdropMatrix = new Matrix();
                        backdropMatrix.setScale(projection.scale, projection.scale);
                        backdropMatrix.postTranslate(projection.offsetX, projection.offsetY);
                        if (viewportMatrix != null) {
                            backdropMatrix.postConcat(viewportMatrix);
                        }

                        // 2 is Paint.FILTER_BITMAP_FLAG, which smooths the frame when it is
                        // scaled.
                        Paint paint = new Paint(2);
                        canvas.drawBitmap(source, backdropMatrix, paint);
                        return target;
                    } catch (Exception exception) {
                        Log.w("FrozenReviewPanel", "backdrop projection failed", exception);
                    }
                }
            }
        }
        return null;
    }

    /** show, as the camera's capture hands its frame over. */
    public final void submitFrame(Bitmap bitmap, LabelRange labelRange) {
        show(bitmap, labelRange);
    }

    public final void show(Bitmap bitmap, LabelRange labelRange) {
        OverlayMode captureMode = labelRange != null ? OverlayMode.DEFINITIONS : null;
        this.mode = captureMode;
        Activity hostActivity = this.activity;
        WindowManager manager = hostActivity.getWindowManager();
        WindowManagerWrapper windowManager = new WindowManagerWrapper(Objects.requireNonNull(manager));
        OverlayHost3 overlayHost = new OverlayHost3(hostActivity, 0x7F6);
        PlaySheetViewCoordinator viewCoordinator = new PlaySheetViewCoordinator(this.container);
        // The pill is fully configured before it is stored in overlay.
        final CapturePillController pillController = new CapturePillController(hostActivity, windowManager, 0, overlayHost, viewCoordinator);
        pillController.pillCallbacks = this.sheetCallbacks;
        PanelBridge panelCallbacks = this.panelCallbacks;
        pillController.panelCallbacks = panelCallbacks;
        pillController.pendingMode = this.mode;
        pillController.showHandle = true;
        pillController.interactive = this.flag;
        pillController.lookupContext = new LookupContext(hostActivity);
        pillController.collapsible = true;
        pillController.onRequestTranslate = new PanelAction(this, 0);
        pillController.animate = false;
        pillController.compactMode = false;
        pillController.touchInterceptor = new ScreenEventHandler(this, 0);
        pillController.onError = new SuspendCoroutineBody(this, null, 0x13);
        pillController.autoCollapse = false;
        TranslationPanel translationPanel = pillController.resultCards;
        // A pending change of translation service is shown once on the service button, and the
        // flag is then cleared.
        if (translationPanel != null && translationPanel.serviceChanged) {
            translationPanel.serviceChanged = false;
            translationPanel.updateTranslationServiceButton();
        }
        pillController.onShown = new PanelListener(this, 1);
        pillController.languageSetupOverride = new ScreenEventHandler(this, 1);
        pillController.closeListener = new ScreenEventHandler(this, 2);
        this.overlay = pillController;
        Pair2 size = this.getContainerSize();
        int width = ((Number) size.first).intValue();
        int height = ((Number) size.second).intValue();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // Resets the viewport to fit the new frame and centres it. For a 1080 by 1920 view and a
        // 1920 by 1080 bitmap, sx is 0.5625 and sy is about 1.78. The minimum case gives a 1080 by
        // 607.5 image with top 656.25, and the maximum case fills the view and crops the rest.
        ReviewViewport state = this.viewport;
        ScaleMode mode = state.scaleMode;
        float viewWidth = state.viewWidth = (float) width;
        float viewHeight = state.viewHeight = (float) height;
        if (bw > 0 && bh > 0 && width > 0 && height > 0) {
            float bitmapWidth = bw;
            float sx = viewWidth / bitmapWidth;
            float bitmapHeight = bh;
            float sy = viewHeight / bitmapHeight;
            int[] mapping = EnumSwitchMap3.$EnumSwitchMapping$0;
            // fit or fill the bitmap into the view, centred
            float fitScale;
            switch (mapping[mode.ordinal()]) {
                case 1:
                    fitScale = Math.min(sx, sy);
                    break;
                case 2:
                    fitScale = Math.max(sx, sy);
                    break;
                default:
                    ThrowHelper.unreachable();
                    return;
            }

            float scaledWidth = bitmapWidth * fitScale;
            float left = state.contentLeft = (state.viewWidth - scaledWidth) / 2.0F;
            float scaledHeight = bitmapHeight * fitScale;
            float top = state.contentTop = (state.viewHeight - scaledHeight) / 2.0F;
            state.contentRight = left + scaledWidth;
            state.contentBottom = top + scaledHeight;
            // The zoom at which one bitmap pixel equals one view pixel: 1 / 0.5625 is about 1.78.
            float maxScale = 1.0F / fitScale;
            switch (mapping[mode.ordinal()]) {
                case 1:
                    // When the frame is already close to native size, zoom is disabled. In the
                    // other case at least 2.5x zoom is always allowed, so 0.5625 becomes 2.5.
                    if (maxScale < 1.15F)
                        maxScale = 1.0F;
                    break;
                case 2:
                    maxScale = Math.max(maxScale, 2.5F);
                    break;
                default:
                    ThrowHelper.unreachable();
                    return;
            }

            state.maxScale = maxScale;
            state.scale = 1.0F;
            state.translateX = 0.0F;
            state.translateY = 0.0F;
        } else {
            state.maxScale = 1.0F;
            state.scale = 1.0F;
            state.translateX = 0.0F;
            state.translateY = 0.0F;
        }

        this.currentZoom = 1.0F;
        this.updateLayout();
        // The backdrop is drawn without any viewport transform and is recycled as soon as
        // layoutForScreen returns.
        Bitmap backdrop = this.renderBackdrop(bitmap, width, height, null);
        pillController.layoutForScreen(width, height, backdrop);
        if (backdrop != null) {
            backdrop.recycle();
        }

        // A null range leaves the previous label range of the highlighter in place.
        if (labelRange != null) {
            OcrHighlightController ocrHighlights = this.ocrHighlights;
            ocrHighlights.labelRange = labelRange;
        }

        Rect pillRect = this.regionRect;
        boolean pillDark = this.inverted;
        OcrHandle pillImage = this.renderer.render(bitmap, pillRect, 0L, pillDark);
        pillController.bindSession(pillImage);
    }

    /**
     * When there is a region, a frame and a pill, and the panel is not frozen, replaces the host's
     * crop view and label with a new outline and a remove button placed beside the region.
     * Otherwise it only dismisses the host.
     */
    public final void showRemoveButton() {
        Rect region = this.regionRect;
        Bitmap bitmap = (Bitmap) this.bitmapSource.get();
        TooltipPresenter host = this.host;
        if (region != null && bitmap != null && this.overlay != null && !this.frozen) {
            Pair2 size = this.getContainerSize();
            Rect rect = this.createProjection(((Number) size.first).intValue(), ((Number) size.second).intValue(), bitmap).project(region);
            PanelAction removeAction = new PanelAction(this, 12);
            host.dismiss();
            HostActivity hostActivity = host.activity;
            CropOverlayView cropView = new CropOverlayView(hostActivity, rect);
            // Inserted at index 0 with MATCH_PARENT on both axes, so the outline sits below the
            // parent's other children and covers the whole parent.
            host.parent.addView(cropView, 0, new ViewGroup.LayoutParams(-1, -1));
            host.tooltip = cropView;
            TextView view = new TextView(hostActivity);
            view.setText(R.string.camera_region_remove);
            view.setTextColor(ThemeUtilsKt.getThemeColor(hostActivity, R.attr.ptBg));
            view.setTextSize(12.0F);
            view.setTypeface(Typeface.create("sans-serif-medium", 1));
            float density = host.density;
            // At a density of 2.75 this is 27 by 11 pixels, because the cast truncates.
            int horizontal = (int) (10.0F * density);
            int vertical = (int) (4.0F * density);
            view.setPadding(horizontal, vertical, horizontal, vertical);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(ThemeUtilsKt.getThemeColor(hostActivity, R.attr.ptText));
            drawable.setCornerRadius(6.0F * density);
            view.setBackground(drawable);
            view.setElevation(3.0F * density);
            view.setOnClickListener(new ClickRelay(9, removeAction));
            // Measured with UNSPECIFIED specs so that computePosition can read the label's natural
            // size before it is placed.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            Pair2 position = host.computePosition(view, rect);
            int left = ((Number) position.first).intValue();
            int top = ((Number) position.second).intValue();
            ViewGroup labelContainer = host.labelContainer;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.leftMargin = left;
            params.topMargin = top;
            labelContainer.addView(view, params);
            host.label = view;
            return;
        }

        host.dismiss();
    }

    /**
     * Returns null for an identity viewport. Otherwise it scales first and then translates, so the
     * pan is in screen pixels: a scale of 2 and a pan of (-100, -50) map (10, 10) to (-80, -30).
     */
    public final Matrix buildMatrix() {
        ReviewViewport state = this.viewport;
        Matrix matrix = null;
        if (!state.isIdentity()) {
            float scale = state.scale;
            Matrix viewportMatrix = new Matrix();
            viewportMatrix.setScale(scale, scale);
            viewportMatrix.postTranslate(state.translateX, state.translateY);
            matrix = viewportMatrix;
        }

        return matrix;
    }
}
