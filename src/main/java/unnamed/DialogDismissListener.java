/*
 * On dialog dismissal, initializes the presenter and removes the tracker observer from the
 * presenter's savedStateRegistryController. It then resets the screenshot preview: marks it
 * dismissed, cancels its pending task and clears its image.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ViewModelOwnerDelegate presenter;
    public final DismissOnDestroyObserver tracker;
    public final ScreenshotCropOverlay preview;

    public DialogDismissListener(ViewModelOwnerDelegate presenter, DismissOnDestroyObserver tracker, ScreenshotCropOverlay preview) {
        this.presenter = presenter;
        this.tracker = tracker;
        this.preview = preview;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ViewModelOwnerDelegate presenter = this.presenter;
        presenter.initialize();
        presenter.savedStateRegistryController.removeObserver(this.tracker);
        ScreenshotCropOverlay preview = this.preview;
        preview.dismissed = true;
        preview.pendingTask.cancel();
        // Clearing both the view's bitmap and currentImage drops the two references the overlay
        // holds to the image.
        preview.imageView.setImageBitmap(null);
        preview.currentImage = null;
    }
}
