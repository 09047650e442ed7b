/*
 * Adapts a review sheet fragment to the OverlayPresenter2 interface, forwarding each call to the
 * fragment or to static helpers that take the fragment. launchIntent stores the transformer on the
 * fragment before starting its launcher. notifyResult sends an empty Bundle to the host fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class DialogActions implements OverlayPresenter2 {

    public final WordAnkiReviewSheet fragment;

    public DialogActions(WordAnkiReviewSheet wordAnkiReviewSheet) {
        this.fragment = wordAnkiReviewSheet;
    }

    @Override
    public final boolean isActive() {
        return this.fragment.isActive();
    }

    @Override
    public final void runCallback(PairCallback callback) {
        // Null check: getClass() throws NullPointerException on a null callback before the sheet
        // helper runs.
        callback.getClass();
        WordSheetActions.runWithSheet(this.fragment, callback);
    }

    @Override
    public final void showFullScreen(ScreenshotCropSession screenshotCropSession) {
        FullScreenDialogHelper.showFullScreenDialog(this.fragment, screenshotCropSession);
    }

    @Override
    public final void dismiss() {
        this.fragment.dismissSheet(false, false);
    }

    @Override
    public final void showModel(ModelInfo modelInfo, ResultData resultData) {
        ModalOption modalOption = new ModalOption(1);
        WordSheetActions.showModel(this.fragment, modelInfo, resultData, modalOption);
    }

    @Override
    public final void launchIntent(Intent intent, Transformer transformer) {
        WordAnkiReviewSheet fragment = this.fragment;
        // Stored before the launch starts; each launch replaces the transformer kept from the
        // previous one.
        fragment.callback = transformer;
        fragment.launcher.launch(intent);
    }

    @Override
    public final void notifyResult() {
        // The Bundle is created with capacity 0 and carries no entries.
        this.fragment.getHostFragment().dispatchResult(new Bundle(0));
    }

    @Override
    public final void showOverlay(OverlayAlertBuilder overlayAlertBuilder) {
        overlayAlertBuilder.showInDialog(this.fragment.requireDialog());
    }

    @Override
    public final void showWord(PairCallback callback) {
        WordSheetActions.runWithFocus(this.fragment, ResultData.WORD, callback);
    }
}
