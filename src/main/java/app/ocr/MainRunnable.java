/*
 * Deferred UI work for MainActivity, with the step chosen by kind. Kind 0 queues MainTask kind 3
 * on a live activity, and kind 1 resets the capture service. Kinds 2 and 3 refresh the activity UI
 * and the accessibility service. Any other kind pushes the current result text into the result
 * fragment. Steps skip their work when the activity is finishing or a target is null.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.ui.TranslationResultFragment;

public final class MainRunnable implements Runnable {
    public final MainActivity activity;
    /**
     * Values 0 to 3 have their own branch; any other value runs the default.
     */
    public final int kind;

    public MainRunnable(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                // Both checks are needed because a posted runnable can run after the activity has
                // started finishing or been destroyed.
                if (!mainActivity.isDestroyed() && !mainActivity.isFinishing()) {
                    mainActivity.runWhenReady(new MainTask(mainActivity, 3));
                    return;
                }
                return;
            }
            case 1: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                // A null captureService skips the reset.
                CaptureService captureService = mainActivity.captureService;
                if (captureService != null) {
                    captureService.resetCapture();
                    return;
                }
                return;
            }
            case 2: {
                cf.j("this$0", mainActivity);
                // Only isFinishing is checked here, not isDestroyed as in kind 0.
                if (!mainActivity.isFinishing()) {
                    mainActivity.refreshUi();
                    // The static INSTANCE may be null, in which case only the activity UI is
                    // refreshed.
                    LorviRixAccessibilityService accessibilityService = LorviRixAccessibilityService.INSTANCE;
                    if (accessibilityService != null) {
                        accessibilityService.refresh();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                cf.j("this$0", mainActivity);
                if (!mainActivity.isFinishing()) {
                    mainActivity.refreshUi();
                    // Same as kind 2: the accessibility refresh is skipped when INSTANCE is null.
                    LorviRixAccessibilityService accessibilityService = LorviRixAccessibilityService.INSTANCE;
                    if (accessibilityService != null) {
                        accessibilityService.refresh();
                        return;
                    }
                    return;
                }
                return;
            }
            // Nothing is shown unless capture is running and getResultFragment returns a fragment.
            default: {
                cf.j("this$0", mainActivity);
                boolean debug = MainActivity.DEBUG;
                if (mainActivity.isCaptureRunning()) {
                    TranslationResultFragment resultFragment = mainActivity.getResultFragment();
                    if (resultFragment != null) {
                        resultFragment.showText(mainActivity.getResultText());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
