/*
 * Drives the image-import viewer. It holds the current page source, that source's bitmap and page
 * index, builds a FrozenReviewPanel wired with callbacks back to itself, and keeps the close
 * button, back button and toolbar matched to whether the panel has an overlay. showPage swaps in a
 * new source and bitmap and resets the page index, cache and session zoom. loadPage launches a
 * coroutine job for another page, and the loading flag stops a second load until showPage clears
 * it. Once destroyed is set, neither method shows anything.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lorvirix.R;
import com.lorvirix.imageimport.ImageImportActivity;

public final class ViewerScreen {
    public final ImageImportActivity activity;
    public final View toolbar;
    public PageSource currentPage;
    public int currentIndex;
    /**
     * Set by loadPage before its job starts and cleared by showPage; while true, loadPage ignores
     * requests and isLoaded is false.
     */
    public boolean loading;
    /**
     * Once true, showPage disposes the source it is given and loadPage returns early.
     */
    public boolean destroyed;
    public final Subscription2 bitmapCache;
    public Bitmap currentBitmap;
    public final ImageButton closeButton;
    public final FrozenReviewPanel viewer;
    public final ImageImportSession viewModel;
    public final ImageButton backButton;
    public final ImageView imageView;
    public final ImageImportAction rightPane;
    public final ImageImportAction leftPane;
    public final ImageImportAction loadingIndicator;
    public final CoroutineScope scope;
    public final AppSettings prefsStore;
    /**
     * Orientation kept for later restoring; it stays -1 until the first showPage records it.
     */
    public int savedOrientation;
    public boolean orientationSaved;
    public final ImportOverlay overlay;

    public ViewerScreen(ImageImportActivity activity, ImageImportSession viewModel, ImageButton closeButton, ImageButton backButton, View toolbar, ImageView imageView, ViewGroup panelContainer, TooltipHost tooltipHost, CoroutineScope scope, ImageImportAction leftPane, ImageImportAction rightPane, ImageImportAction loadingIndicator) {
        super();
        this.activity = activity;
        this.viewModel = viewModel;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.scope = scope;
        this.leftPane = leftPane;
        this.rightPane = rightPane;
        this.loadingIndicator = loadingIndicator;
        this.prefsStore = new AppSettings(activity);
        this.bitmapCache = new Subscription2(4);
        this.savedOrientation = -1;
        ImageImportSession imageImportHost = viewModel;
        ResultProducerTask resultTaskA = new ResultProducerTask(this, 0);
        ControllerSettingsBridge controllerSettingsBridgeA = new ControllerSettingsBridge(this);
        ControllerSettingsBridge controllerSettingsBridgeB = new ControllerSettingsBridge(this);
        PreviewUpdater previewUpdaterA = new PreviewUpdater(this, 0);
        PreviewUpdater previewUpdaterB = new PreviewUpdater(this, 1);
        PreviewUpdater previewUpdaterC = new PreviewUpdater(this, 2);
        ResultProducerTask resultTaskB = new ResultProducerTask(this, 1);
        ResultProducerTask resultTaskC = new ResultProducerTask(this, 2);
        ValueProvider5 valueProvider = new ValueProvider5(4);
        ResultProducerTask resultTaskD = new ResultProducerTask(this, 3);
        // The panel reaches back into this screen only through these small callback objects, told
        // apart by their kind numbers, plus fixed import settings.
        this.viewer = new FrozenReviewPanel(activity, panelContainer, tooltipHost, imageImportHost, resultTaskA::invoke, controllerSettingsBridgeA, controllerSettingsBridgeB, SettingsStore.IMPORT, false, ScaleMode.FIT, OverlayMode.IMPORT, previewUpdaterA, previewUpdaterB, previewUpdaterC, resultTaskB::invoke, resultTaskC::invoke, valueProvider::invoke, resultTaskD::invoke);
        this.overlay = new ImportOverlay(activity, this.viewer);
        // Dispatcher kind 0 serves the close button and kind 1 the back button.
        closeButton.setOnClickListener(new ClickDispatcher2(this, 0));
        backButton.setOnClickListener(new ClickDispatcher2(this, 1));
        // Sets the buttons and toolbar to match the state at construction, before any page is
        // shown.
        this.updateButtons();
    }

    public final void loadPage(int pageIndex) {
        PageSource page = this.currentPage;
        // Ignored when there is no source, after destroy, without an overlay, during a load, or
        // for the page already shown. For example, with 5 pages and index 2, requests for 2, -1 or
        // 5 do nothing, while 3 starts a load.
        if(page != null && !this.destroyed && this.hasViewer() && !this.loading && pageIndex != this.currentIndex) {
            if(pageIndex < 0) {
                return;
            }
            if(pageIndex >= page.getPageCount()) {
                return;
            }
            // The flag is set before launching so a second call during the job returns early.
            this.loading = true;
            CoroutineBuilders.launch(this.scope, null, null, new FuriganaJob(this, page, pageIndex, null, 2), 3);
        }
    }

    public final boolean hasViewer() {
        // Whether the panel's overlay exists decides if the viewer counts as active, for the
        // buttons, for loadPage and for showPage.
        return this.viewer.overlay != null;
    }

    /**
     * A page is shown and no other page is loading.
     */
    public final boolean isLoaded() {
        return this.currentBitmap != null && !this.loading;
    }

    public final void showPage(PageSource subscription, Bitmap bitmap) {
        // getClass throws NullPointerException on a null source or bitmap before any state
        // changes.
        subscription.getClass();
        bitmap.getClass();
        if(this.destroyed) {
            // After destroy, the new source goes to Disposables.dispose and is not kept; the
            // loading indicator is not run on this path.
            Disposables.dispose(subscription);
            return;
        }
        PageSource previous = this.currentPage;
        if(previous != null) {
            // The old source is disposed before being replaced, so only one source is held at a
            // time.
            Disposables.dispose(previous);
        }
        this.currentPage = subscription;
        // The session uses its cache except when the source is a ScaledBitmapSource.
        this.viewModel.useCache = !(subscription instanceof ScaledBitmapSource);
        ((SparseArray)this.bitmapCache.entries).clear();
        // A new source always starts at index 0, with an empty bitmap cache and no load pending.
        this.currentIndex = 0;
        this.loading = false;
        if(!this.destroyed) {
            if(this.hasViewer()) {
                // An existing overlay is released before the new bitmap goes to the panel.
                CapturePillController sheetController = this.viewer.overlay;
                if(sheetController == null) {
                    this.viewer.reset();
                }
                else {
                    sheetController.release();
                }
            }
            this.currentBitmap = bitmap;
            ImageImportSession host = this.viewModel;
            // The session is reset for the new image: the cancel flag goes off, zoom returns to 1
            // and the request counter goes up by one.
            host.isCancelled = false;
            host.zoomLevel = 1.0f;
            host.requestCounter.incrementAndGet();
            this.imageView.setImageBitmap(bitmap);
            this.imageView.setVisibility(0);
            // Only the first shown page records the orientation, so later pages keep the value
            // from before the lock.
            if(!this.orientationSaved) {
                this.savedOrientation = this.activity.getRequestedOrientation();
                this.orientationSaved = true;
            }
            // 14 is Android's SCREEN_ORIENTATION_LOCKED, which holds the current orientation while
            // the image is shown.
            this.activity.setRequestedOrientation(14);
            this.updateButtons();
            this.viewer.show(bitmap, null);
        }
        // Runs on every call that destroyed did not stop.
        this.loadingIndicator.run();
    }

    public final void updateButtons() {
        boolean active = this.hasViewer();
        boolean frozen = this.viewer.frozen;
        // When active, the close icon shows, the toolbar shows unless the panel is frozen, and the
        // back button shows. When inactive, the back-arrow icon shows and the toolbar and back
        // button are gone (8). A frozen panel also hides the close button.
        this.closeButton.setImageResource((active ? R.drawable.ic_close : R.drawable.ic_arrow_back));
        ImageButton button = this.closeButton;
        button.setContentDescription(button.getContext().getString((active ? R.string.image_import_close_cd : R.string.camera_back_cd)));
        this.closeButton.setVisibility((frozen ? 8 : 0));
        int visibility = 0;
        this.toolbar.setVisibility(((active && !frozen ? 0 : 8)));
        ImageButton secondButton = this.backButton;
        if(!active) {
            visibility = 8;
        }
        secondButton.setVisibility(visibility);
        // The loading indicator runs again after every button update.
        this.loadingIndicator.run();
    }

    // The page decode (SessionCoroutine case 2) reads the screen's state under these names.
    public final boolean getDecoding() {
        return this.loading;
    }

    public final void setDecoding(boolean decoding) {
        this.loading = decoding;
    }

    /**
     * Gives the same answer as hasViewer.
     */
    public final boolean isShowing() {
        return this.hasViewer();
    }

    public final PageSource getCurrentImport() {
        return this.currentPage;
    }

    public final android.content.Context getContext() {
        return this.activity;
    }

    public final ImageImportSession getOcrController() {
        return this.viewModel;
    }

    public final Subscription2 getSelectionStore() {
        return this.bitmapCache;
    }

    public final Bitmap getBitmap() {
        return this.currentBitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.currentBitmap = bitmap;
    }

    public final int getImportIndex() {
        return this.currentIndex;
    }

    public final void setImportIndex(int index) {
        this.currentIndex = index;
    }

    /**
     * Returns the panel's viewport object.
     */
    public final ReviewViewport getZoom() {
        return this.viewer.viewport;
    }
}
