/*
 * Supplier bound to its owning sheet, where kind selects one of two actions; both actions return
 * UnitValue.INSTANCE.
 */
package unnamed;

import java.io.File;

public final class OwnerCallback implements Supplier {
    public final AnkiReviewSheet owner;
    public final int kind;

    public OwnerCallback(AnkiReviewSheet ankisheet, int i) {
        this.kind = i;
        this.owner = ankisheet;
    }

    /**
     * invoke runs the same action as get.
     */
    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        int i = this.kind;
        AnkiReviewSheet ankisheet = this.owner;
        switch (i) {
            // Kind 0 turns off the loading state of the send-button overlay, if one is set.
            case 0:
                ProgressOverlay progressOverlay = ankisheet.sendButtonState;
                if (progressOverlay != null) {
                    progressOverlay.setLoading(false);
                }
                return UnitValue.INSTANCE;
            // Any other kind publishes the content controller's output file as
            // GameAudioCleaner.currentAudioFile. The previous value stays when the controller or
            // its file is null.
            default:
                FlushHost flushHost = ankisheet.contentController;
                if (flushHost != null) {
                    File outputFile = flushHost.outputFile;
                    if (outputFile != null) {
                        GameAudioCleaner.currentAudioFile = outputFile;
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
