/*
 * Helpers tied to the accessibility and quick-settings tile services. They classify key events as
 * game-controller input and test whether the accessibility service is on. A third helper stores
 * false for the show_overlay_icon preference while refreshing the live service, overlay backend,
 * tile and stored rotation state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.service.quicksettings.TileService;
import android.util.Log;
import android.view.KeyEvent;

import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.LorviRixTileService;

import java.util.List;
import java.util.Set;

public abstract class TileAccessHelper {
    public static boolean isGameControllerEvent(KeyEvent ev) {
        int source = ev.getSource();
        Set keyCodes = LorviRixAccessibilityService.keyboardKeyCodes;
        // The masks are Android input-source classes (0x401 gamepad, 0x201 d-pad, 0x101 keyboard),
        // so any keyboard-source event also counts, as does any key code that KeyEvent reports as
        // a gamepad button.
        return (source & 0x401) == 1025 || (source & 0x201) == 513 || (source & 0x101) == 257 || KeyEvent.isGamepadButton(ev.getKeyCode());
    }

    public static boolean isServiceEnabled(Context context) {
        return isAccessibilityEnabled(context);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        // A running service instance answers true at once; otherwise the secure setting that lists
        // enabled services is checked.
        if (LorviRixAccessibilityService.instance != null) {
            return true;
        }
        String string = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        if (string == null) {
            return false;
        }
        ComponentName componentName = new ComponentName(context, (Class<?>) LorviRixAccessibilityService.class);
        String flatNameLong = componentName.flattenToString();
        String flatNameShort = componentName.flattenToShortString();
        // The setting is a colon-separated list; each entry is matched against both the full and
        // the short flattened component name.
        List split = StringUtils.split(string, new char[]{':'});
        if (!split.isEmpty()) {
            for (String next : (List<String>) split) {
                if (StringSearch.matchesName(next, flatNameLong) || StringSearch.matchesName(next, flatNameShort)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void enableOverlayAndRefresh(Context context, String event) {
        SessionStateNames.putBooleanPref(new AnkiDeckApi(context).prefs, "show_overlay_icon", false);
        CaptureService service = CaptureService.instance;
        CaptureService liveService = CaptureService.instance;
        if (liveService != null && liveService.isLive()) {
            liveService.stopLiveMode();
        }
        // The modern backend is used on API 30 and above unless OverlayMode.legacyOnly is set; a
        // null active service skips the refresh.
        PopupController2 proxyHost = (!OverlayMode.legacyOnly && Build.VERSION.SDK_INT >= 30 ? (Backend) ModernBackendHolder.backend : LegacyBackendHolder.backend).activeService();
        if (proxyHost != null) {
            proxyHost.refresh(event, true);
        }
        LorviRixTileService instance = LorviRixTileService.instance;
        // Listening is requested from the system when the tile service is absent, disconnected or
        // not listening for push.
        if (instance == null || !instance.connected || !instance.isListening("push")) {
            Log.i("LorviRixTile", "refresh: listening pass requested (bound=" + (instance != null) + ")");
            TileService.requestListeningState(context, new ComponentName(context, (Class<?>) LorviRixTileService.class));
        }
        // The exit-info check is cleared, and the stored rotation, timestamp and state are reset
        // to -1, 0 and 0.
        ExitInfoCache.checked = false;
        AnkiDeckApi initialOffset = new AnkiDeckApi(context);
        initialOffset.setLastRotation(-1);
        initialOffset.setLastTimestamp(0L);
        initialOffset.setLastState(0);
    }
}
