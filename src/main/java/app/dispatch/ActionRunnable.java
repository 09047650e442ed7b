/*
 * Holds one deferred action as a target, a mode and an argument, and performs it when run. run()
 * casts target and argument to the types its mode expects, so a mismatched pair fails with
 * ClassCastException only at run time, not at construction. The modes cover releasing a semaphore
 * after a task, delivering a typeface, finishing a transition, a strict-mode death penalty,
 * scheduling profile installation after a delay, showing a translation result, fading OCR overlays
 * and applying capture preferences.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.MainActivity;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.TranslationResultFragment;

import com.lorvirix.model.TranslationResult;
import app.lookup.CaptureFragment;
import app.ocr.OverlayViewDismissAction;
import app.ocr.OcrHighlightView;
import app.ocr.OcrOverlayView;
import app.ocr.PreferenceReader;

import kotlinx.coroutines.Job;

import java.util.Random;
import java.util.concurrent.Semaphore;

import app.logging.ServiceLogger;

import app.transition.SpecialEffectsOperation;
import app.transition.TransitionInfo;

import unnamed.TypefaceCallback;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import app.strictmode.PolicyViolation;
import androidx.fragment.app.strictmode.FragmentStrictMode.Policy;

import app.handler.HandlerFactory;

/**
 * Runnable that performs one of several deferred actions, chosen by
 * {@code mode}, on a target object with one argument.
 */
public final class ActionRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, mode, argument, unlike the field order, so callers pass the mode
     * second.
     */
    public ActionRunnable(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int m = mode;
        Object argument = this.argument;
        Object target = this.target;
        switch (m) {
            // Mode 0 runs the task and then releases one permit; the finally block returns the
            // permit even when the task throws.
            case 0: {
                Semaphore guard = (Semaphore) target;
                Runnable task = (Runnable) argument;
                // Dereferencing guard first makes a null semaphore throw before the task runs,
                // rather than after it inside finally.
                guard.getClass();
                try {
                    task.run();
                    return;
                } finally {
                    guard.release();
                }
            }
            case 1:
                ((TypefaceCallback) target).onTypefaceReady((Typeface) argument);
                return;
            case 2: {
                TransitionInfo transitionInfo = (TransitionInfo) target;
                SpecialEffectsOperation operation = (SpecialEffectsOperation) argument;
                cf.j("$transitionInfo", transitionInfo);
                cf.j("$operation", operation);
                transitionInfo.finish();
                // Level 2 is Log.VERBOSE, so the completion message is built and logged only when
                // verbose logging is enabled for the tag.
                if (Log.isLoggable("FragmentManager", 2))
                    Log.v("FragmentManager", "Transition for operation " + operation
                            + " has completed");
                return;
            }
            case 4: {
                String str = (String) target;
                PolicyViolation violation = (PolicyViolation) argument;
                Policy penaltyPolicy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                cf.j("$violation", violation);
                // Mode 4 never returns normally: it logs the violation and then throws it, which
                // compiles only because that type is unchecked, since run() declares no checked
                // exceptions.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str,
                        violation);
                throw violation;
            }
            case 5: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                Context context = (Context) argument;
                initializer.getClass();
                int i = android.os.Build.VERSION.SDK_INT;
                // From API 28 the handler comes from HandlerFactory.createAsync, and earlier
                // releases use a plain Handler; both are bound to the main looper.
                Handler handler = i >= 28
                        ? HandlerFactory.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                Random random = new Random();
                // nextInt(1000) yields 0 to 999, so the task fires 5000 to 5999 ms later; a draw
                // of 250, for example, posts it after 5250 ms.
                int max = random.nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileInstallTask(context, 1), max + 5000);
                return;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) target;
                TranslationResult translationResult = (TranslationResult) argument;
                cf.j("this$0", mainActivity);
                cf.j("$result", translationResult);
                Job captureJob = mainActivity.captureJob;
                // A pending capture job is passed to cf.f only when set, and the field is cleared
                // either way before the result is shown.
                if (captureJob != null) {
                    cf.f(captureJob);
                }
                mainActivity.captureJob = null;
                // When no result fragment is found, the result is not shown anywhere.
                TranslationResultFragment f = mainActivity.findResultFragment();
                if (f != null)
                    f.showResult(translationResult);
                return;
            }
            case 7: {
                OcrOverlayView ocrOverlayView = (OcrOverlayView) target;
                LorviRixAccessibilityService service = (LorviRixAccessibilityService) argument;
                ServiceLogger serviceLogger = LorviRixAccessibilityService.LOGGER;
                cf.j("$view", ocrOverlayView);
                cf.j("this$0", service);
                // Fades the overlay to fully transparent over 600 ms, and the dismiss action with
                // mode 1 runs only once the animation ends.
                ocrOverlayView.animate().alpha(0.0f).setDuration(600L)
                        .withEndAction(new OverlayViewDismissAction(service, 1)).start();
                return;
            }
            case 8: {
                OcrHighlightView ocrHighlightView = (OcrHighlightView) target;
                LorviRixAccessibilityService service = (LorviRixAccessibilityService) argument;
                ServiceLogger serviceLogger = LorviRixAccessibilityService.LOGGER;
                cf.j("$view", ocrHighlightView);
                cf.j("this$0", service);
                // Same fade as mode 7, but 500 ms long and ending in dismiss mode 2.
                ocrHighlightView.animate().alpha(0.0f).setDuration(500L)
                        .withEndAction(new OverlayViewDismissAction(service, 2)).start();
                return;
            }
            case 9: {
                CaptureFragment captureFragment = (CaptureFragment) target;
                PreferenceReader preferenceReader = (PreferenceReader) argument;
                // Preferences are applied only when the fragment reports ready; otherwise this run
                // does nothing and nothing here retries it.
                if (captureFragment.isReady())
                    captureFragment.applyPreferences(preferenceReader);
                return;
            }
            // Mode 3 and every value other than 0 to 2 and 4 to 9 land here, so target must then
            // be a TranslationResultActivity.
            default: {
                TranslationResultActivity translationResultActivity = (TranslationResultActivity) target;
                TranslationResult translationResult = (TranslationResult) argument;
                cf.j("this$0", translationResultActivity);
                cf.j("$result", translationResult);
                int i = TranslationResultActivity.DEFAULT_FLAGS;
                TranslationResultFragment fragment = translationResultActivity.resultFragment();
                if (fragment != null)
                    fragment.showResult(translationResult);
                return;
            }
        }
    }
}
