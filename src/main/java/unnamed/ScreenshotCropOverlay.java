/*
 * Shows a screenshot on a black full-screen root with a crop selection layer above it. The
 * selection's content bounds are kept matched to the area where the bitmap is drawn. The
 * constructor builds the views, launches a task on the given scope, and installs a layout listener
 * that calls refreshCropSelection while a screenshot is set. The first refresh starts the crop
 * controller with a starting region from a pending crop or from the capture service; later
 * refreshes only push new bounds when the fitted area changes. dismiss runs completion at most
 * once.
 */
package unnamed;

import app.ocr.RegionEntry;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvirix.CaptureService;
import com.lorvirix.R;

public final class ScreenshotCropOverlay {

    public final Context context;
    /**
     * Both ownerState and cropSession hold the same constructor argument.
     */
    public final ScreenshotCropSession ownerState;
    public final ScreenshotCropSession cropSession;
    public final Supplier completion;
    public final FrameLayout rootLayout;
    public final FrameLayout selectionLayer;
    public final ImageView imageView;
    public final CropController cropView;
    public final RectF contentBounds;

    /**
     * While this is null, layout changes and refreshCropSelection do nothing.
     */
    public Bitmap screenshot;
    /**
     * Set by dismiss; once it is true, refreshCropSelection returns immediately.
     */
    public boolean dismissed;

    public ScreenshotCropOverlay(
            Context context,
            CoroutineScope scope,
            ScreenshotCropSession ownerState,
            Supplier completion) {
        this.context = context;
        this.ownerState = ownerState;
        this.cropSession = ownerState;
        this.completion = completion;

        this.rootLayout = new FrameLayout(context);
        // -16777216 is 0xFF000000, which is opaque black in ARGB.
        this.rootLayout.setBackgroundColor(-16777216);
        this.selectionLayer = new FrameLayout(context);
        this.imageView = new ImageView(context);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.cropView = new CropController(context, this.rootLayout, this.selectionLayer);
        this.contentBounds = new RectF();

        // Here -1 is MATCH_PARENT, so both children fill the root. The selection layer is added
        // second, so it draws above the image.
        rootLayout.addView(this.imageView, new FrameLayout.LayoutParams(-1, -1));
        rootLayout.addView(this.selectionLayer, new FrameLayout.LayoutParams(-1, -1));
        rootLayout.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    Bitmap bitmap = this.screenshot;
                    if (bitmap == null) {
                        return;
                    }

                    refreshCropSelection();
                });

        CoroutineBuilders.launch(scope, null, null, new MultiTaskSuspendLambda(this, null, 22), 3);
    }

    /**
     * Delegates to dismiss, so the same single-completion guard applies.
     */
    public void close() {
        dismiss();
    }

    /**
     * The dismissed flag makes repeat calls, including those through close, return without running
     * completion again.
     */
    public void dismiss() {
        if (dismissed) {
            return;
        }

        dismissed = true;
        completion.invoke();
    }

    /**
     * This returns early with no bitmap, after dismissal, or while the root still has zero width
     * or height.
     */
    public void refreshCropSelection() {
        Bitmap bitmap = this.screenshot;
        if (bitmap == null || dismissed) {
            return;
        }

        View view = this.rootLayout;
        int containerWidth = view.getWidth();
        int containerHeight = view.getHeight();

        // Area the bitmap occupies inside the container when scaled to fit.
        RectF fitted;
        if (containerWidth > 0 && containerHeight > 0) {
            Rect rect = new ScaleMapper(bitmap.getWidth(), bitmap.getHeight(), containerWidth, containerHeight, ScaleMode.FIT)
                    .mapRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            fitted = new RectF(rect);
        } else {
            fitted = null;
        }

        if (fitted == null) {
            return;
        }

        CropSelectionView selection = this.cropView.selectionView;
        RectF contentBounds = this.contentBounds;
        // With no selection view yet, the controller is started with the fitted bounds. When a
        // selection view exists, only its bounds are synced below.
        if (selection == null) {
            contentBounds.set(fitted);

            CropState pendingCrop = this.ownerState.cropState;
            // A crop already held in ownerState's cropState becomes the starting region and also
            // enables the second CropActionHandler passed to start.
            CropRect crop = pendingCrop != null ? pendingCrop.crop : null;

            CropRect region;
            if (crop == null) {
                CaptureService service = CaptureService.instance;
                CaptureService service1 = CaptureService.instance;
                region = null;
                if (service1 != null) {
                    RegionEntry rect = service1.regionForDisplay(service1.resolveDisplayId());
                    if (rect != null) {
                        // The edges are ordered and then clamped to 0..1; for example, left 1.2
                        // and right 0.3 become left 0.3 and right 1.0.
                        float left = MathUtil.clamp(Math.min(rect.left, rect.right), 0.0F, 1.0F);
                        float right = MathUtil.clamp(Math.max(rect.left, rect.right), 0.0F, 1.0F);
                        float top = MathUtil.clamp(Math.min(rect.top, rect.bottom), 0.0F, 1.0F);
                        float bottom = MathUtil.clamp(Math.max(rect.top, rect.bottom), 0.0F, 1.0F);
                        // A valid region that isn't simply the full screen.
                        if (!(right <= left) && !(bottom <= top) && (left != 0.0F || top != 0.0F || right != 1.0F || bottom != 1.0F)) {
                            region = new CropRect(left, top, right, bottom);
                        }
                    }
                }
            } else {
                region = crop;
            }

            // The starting region is null when neither source gives one, and the fitted area is
            // passed as the content bounds.
            this.cropView.start(
                    region != null ? new RectF(region.left, region.top, region.right, region.bottom) : null,
                    R.string.anki_screenshot_crop_instruction,
                    new CropActionHandler(this, 0),
                    crop != null ? new CropActionHandler(this, 1) : null,
                    new ActionDispatcher(8, this),
                    fitted
            );
            // This keeps the selection layer drawn above the image after the controller starts.
            this.rootLayout.bringChildToFront(this.selectionLayer);
            return;
        }

        // Bounds are pushed only when the fitted area differs from the last one recorded. The
        // controller gets its own RectF copy, and the change listener is told only after the
        // selection view is updated.
        if (!fitted.equals(contentBounds)) {
            this.contentBounds.set(fitted);
            CropController controller = this.cropView;
            CropSelectionView current = controller.selectionView;
            if (current != null) {
                controller.contentBounds = new RectF(fitted);
                current.setContentBounds(fitted);
                CropChangeListener listener = controller.changeListener;
                if (listener != null) {
                    listener.onBoundsChanged();
                }
            }
        }
    }
}
