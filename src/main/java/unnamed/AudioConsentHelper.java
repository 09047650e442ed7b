/*
 * Stores the in-game audio capture preference and starts capture when it is allowed.
 * setAudioEnabled writes the flag and asks a running capture service to refresh its overlay. When
 * disabling, it tears down an idle capture session while an overlay is showing. When enabling, it
 * checks readiness and hands off to activateCapture. activateCapture either queues work on the
 * running service's coroutine scope or starts the service in the foreground with an activate
 * action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.lorvirix.CaptureService;

import java.util.Objects;

public abstract class AudioConsentHelper {
    /**
     * Uses the live service instance when one exists. A new foreground start is tried only when
     * CaptureService.instance is null.
     */
    public static void activateCapture(Context context) {
        context.getClass();
        CaptureService service = CaptureService.instance;
        if (service != null) {
            CoroutineBuilders.launch(service.scope, null, null,
                    new MultiTaskSuspendLambda(service, null, 3), 3);
            return;
        }
        try {
            Intent service1 = new Intent(context.getApplicationContext(), CaptureService.class);
            service1.setAction("com.lorvirix.action.MP_ACTIVATE");
            context.getApplicationContext().startForegroundService(service1);
        }
            catch (IllegalStateException exception) {
            Log.w("CaptureService",
                    "audio consent cold start refused (background FGS start): ".concat(
                            exception.getClass().getSimpleName()));
        }
    }


    public static void setAudioEnabled(Context context, boolean enabled) {
        Objects.requireNonNull(context);

        // The preference is written before any service work, so it persists even when no service
        // runs or the start fails.
        SessionStateNames.putBooleanPref(
                new AnkiDeckApi(context).prefs,
                "anki_game_audio_enabled", enabled);
        CaptureService service = CaptureService.instance;
        if (service != null)
            service.requestOverlayRefresh();
        if (!enabled) {
            if (service != null) {
                // On API 30 and above the modern overlay mode is asked, unless forceLegacy is set.
                // The session is torn down only when an overlay is active and isLive() returns
                // false.
                if ((!OverlayFlags.forceLegacy && Build.VERSION.SDK_INT >= 30
                        ? ModernOverlayMode.INSTANCE : LegacyOverlayMode.INSTANCE).isOverlayActive()) {
                    if (!service.isLive()) {
                        MediaProjectionController songChangeSource =
                                service.captureSessionIfReady();
                        if (songChangeSource != null)
                            songChangeSource.teardown();
                    }
                }
            }
        }
        else {
            MediaProjectionController songChangeSource;
            if (service != null) songChangeSource = service.captureSessionIfReady();
            else songChangeSource = null;
            // When no service runs, a null session is passed to the readiness check. Enabling
            // stops here if that check fails.
            if (!CaptureReadiness.isReadyToCapture(context, songChangeSource))
                return;
            activateCapture(context);
        }
    }
}
