/*
 * Routes button clicks in MainActivity to one action chosen by the kind given at construction.
 * Most kinds first clear overlays or change the navigation target, then call the activity or, when
 * capture is already running, the bound CaptureService. When capture is not running, the
 * start-style kinds queue a MainTask through runWhenReady instead of calling the service. Kind 11
 * and every value outside 0 to 10, negatives included, open the system accessibility settings.
 */
package app.ocr;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Fixed at construction; values 0 to 10 have their own branch and every other value falls to
     * the default.
     */
    public final int kind;

    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * Every branch returns right after its action, so at most one action runs per click.
     */
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.navigate(NavTarget.TRANSLATE);
                // With capture running, a null captureService makes the click a no-op after
                // navigation; with capture stopped, MainTask kind 12 is queued instead of calling
                // the service.
                if (mainActivity.isCaptureRunning()) {
                    CaptureService captureService = mainActivity.captureService;
                    if (captureService != null) {
                        captureService.startTranslation();
                        return;
                    }
                    return;
                }
                mainActivity.runWhenReady(new MainTask(mainActivity, 12));
                return;
            }
            // Clears overlays before navigating, and unlike kind 0 never starts translation.
            case 1: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.clearOverlays();
                mainActivity.navigate(NavTarget.TRANSLATE);
                return;
            }
            case 2: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.clearOverlays();
                return;
            }
            // Toggles between settings and translate: from settings it returns to translate, and
            // from any other target it navigates to settings and then calls openPanel, in that
            // order.
            case 3: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                if (mainActivity.currentTarget == NavTarget.SETTINGS) {
                    mainActivity.navigate(NavTarget.TRANSLATE);
                    return;
                }
                mainActivity.navigate(NavTarget.SETTINGS);
                mainActivity.openPanel();
                return;
            }
            case 4: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.swapLanguages();
                return;
            }
            // Same start logic as kind 0 but without navigation, calling startCapture when capture
            // is running and queueing MainTask kind 22 otherwise.
            case 5: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                if (mainActivity.isCaptureRunning()) {
                    CaptureService captureService = mainActivity.captureService;
                    if (captureService != null) {
                        captureService.startCapture();
                        return;
                    }
                    return;
                }
                mainActivity.runWhenReady(new MainTask(mainActivity, 22));
                return;
            }
            case 6: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.clearOverlays();
                return;
            }
            // Kind 6 followed by the kind 3 toggle: overlays are cleared first, then settings and
            // translate swap.
            case 7: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.clearOverlays();
                if (mainActivity.currentTarget == NavTarget.SETTINGS) {
                    mainActivity.navigate(NavTarget.TRANSLATE);
                    return;
                }
                mainActivity.navigate(NavTarget.SETTINGS);
                mainActivity.openPanel();
                return;
            }
            // Kind 5 preceded by clearOverlays.
            case 8: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.clearOverlays();
                if (mainActivity.isCaptureRunning()) {
                    CaptureService captureService = mainActivity.captureService;
                    if (captureService != null) {
                        captureService.startCapture();
                        return;
                    }
                    return;
                }
                mainActivity.runWhenReady(new MainTask(mainActivity, 22));
                return;
            }
            // Kind 4 preceded by clearOverlays.
            case 9: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.clearOverlays();
                mainActivity.swapLanguages();
                return;
            }
            // Passes the notification permission name to permissionRequester; nothing else happens
            // in this branch.
            case 10: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.permissionRequester.a("android.permission.POST_NOTIFICATIONS");
                return;
            }
            // Kind 11 and the default branch both launch the system accessibility settings screen.
            case 11: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                return;
            }
            default: {
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                mainActivity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                return;
            }
        }
    }
}
