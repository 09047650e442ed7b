/*
 * Builds text lines for a debug report on capture displays. It picks the API 30 backend or the
 * fallback, then records each display the DisplayManager returns with its id, name, flags, state
 * and physical size. It checks the saved capture display ids and the backend's resolved ids
 * against the connected display ids. The result is one summary line followed by one line per
 * display.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Builds the debug report lines describing the connected displays and the capture setup.
 */
public abstract class DisplayCaptureReport {

    /**
     * Returns the summary line first, then one line per display in DisplayManager order. With no
     * DisplayManager or no displays, only the summary is returned.
     */
    public static ArrayList buildDisplayReport(Context context) {
        CaptureBackend fallbackBackend = FallbackCaptureBackend.INSTANCE;
        CaptureBackend api30Backend = Api30CaptureBackend.INSTANCE;
        context.getClass();
        PreferenceModel2 model = new PreferenceModel2(context);
        // The API 30 backend is used unless the fallback is forced.
        CaptureBackend backend;
        if (!CaptureFlags.forceFallback && Build.VERSION.SDK_INT >= 30) {
            backend = api30Backend;
        } else {
            backend = fallbackBackend;
        }
        DisplayManager displayManager = context.getSystemService(
                DisplayManager.class);

        // A missing DisplayManager and a null array both become an empty array, so the loops and
        // size hints below see zero displays.
        Display[] displays = displayManager != null
                ? displayManager.getDisplays()
                : null;
        if (displays == null) {
            displays = new Display[0];
        }
        final ArrayList infos = new ArrayList<>(displays.length);
        for (final Display display : displays) {
            Display.Mode mode = display.getMode();
            infos.add(new DisplayInfo(
                    display.getDisplayId(),
                    Objects.requireNonNull(display.getName()),
                    display.getFlags(),
                    display.getState(),
                    mode.getPhysicalWidth(),
                    mode.getPhysicalHeight()
            ));
        }
        // savedIds and resolvedIds both come from getCaptureDisplayIds, but resolvedIds passes
        // through the backend first. saved only records whether the preference key exists, so a
        // list that was never stored is labelled as an unstored default.
        Iterable savedIds = model.getCaptureDisplayIds();
        boolean saved = model.sharedPreferences.contains("capture_display_ids");
        final String backendName = backend.isAccessibilityBased() ? "accessibility" : "mediaprojection";
        Iterable resolvedIds = backend.resolveDisplayIds(context, model.getCaptureDisplayIds());
        final IconRegistry iconRegistry =
                (!CaptureFlags.forceFallback && Build.VERSION.SDK_INT >= 30 ? api30Backend : fallbackBackend).getIconRegistry();
        final Set iconProviders = iconRegistry != null
                ? x30.i0(m33.d(iconRegistry.icons.keySet(), iconRegistry.extraIcons.keySet()))
                : op0.a;

        ArrayList connectedIds = new ArrayList<>(z30.l(infos, 10));
        int infoCount = infos.size();
        for (int i = 0; i < infoCount; i++) {
            connectedIds.add(Integer.valueOf(((DisplayInfo) infos.get(i)).id));
        }
        // notConnected keeps the saved ids that are not connected, and connected keeps the
        // resolved ids that are. For example, saved ids 0,2 with only display 0 attached give
        // notConnected [2].
        ArrayList notConnected = new ArrayList<>();
        for (Object id : savedIds) {
            if (!connectedIds.contains(((Number) id).intValue())) {
                notConnected.add(id);
            }
        }
        ArrayList connected = new ArrayList<>();
        for (Object id : resolvedIds) {
            if (connectedIds.contains(((Number) id).intValue())) {
                connected.add(id);
            }
        }

        // Report
        final String savedStr = x30.I(savedIds, ",", null, null, null, 62);
        final String fallback = saved ? "" : " (unstored default)";
        final String notConnectedStr = notConnected.isEmpty()
            ? ""
            : r70.x(" (not connected: ", x30.I(notConnected, ",", null, null, null, 62), ")");
        final String resolvedStr = x30.I(resolvedIds, ",", null, null, null, 62);
        final String targetsStr = connected.isEmpty() ? "none connected" : x30.I(connected, ",", null, null, null, 62);
        final String iconProvidersStr = iconProviders.isEmpty()
            ? "none"
            : x30.I(x30.X(iconProviders), ",", null, null, null, 62);
        // Produces a single line of the form saved, backend, resolved, targets, icons. Empty
        // targets show as none connected and an empty icon set shows as none.
        StringBuilder builder = qo.w("Capture displays: saved=", savedStr, fallback, notConnectedStr, " backend=");
        r70.w(builder, backendName, " resolved=", resolvedStr, " targets=");
        List lines = y30.e(builder.append(targetsStr).append(" icons=").append(iconProvidersStr).toString());

        final ArrayList displayLines = new ArrayList<>(z30.l(infos, 10));
        for (int i = 0; i < infoCount; i++) {
            DisplayInfo info = (DisplayInfo) infos.get(i);
            final int id = info.id;
            final int flags = info.flags;
            final String name = info.name;
            String flagsHex = Integer.toHexString(flags);
            dm1 flagNames = y30.b();
            // Only flag bits 4 and 8 are named, as private and presentation, so flags 0xc list
            // both. Any other bit appears only in the hex value.
            if ((flags & 4) != 0) flagNames.add("private");
            if ((flags & 8) != 0) flagNames.add("presentation");
            dm1 builtFlagNames = y30.a(flagNames);
            String flagStr = builtFlagNames.isEmpty() ? "" : x30.I(builtFlagNames, ",", " (", ")", null, 56);
            final int state = info.state;
            final String stateText;
            // States 1, 3, 4 and 6 get names and state 2 gets an empty string. Any other value,
            // such as 5, is passed to ib3.d with the prefix STATE_.
            switch (state) {
                case 1:
                    stateText = "OFF";
                    break;
                case 2:
                    stateText = "";
                    break;
                case 3:
                    stateText = "DOZE";
                    break;
                case 4:
                    stateText = "DOZE_SUSPEND";
                    break;
                case 6:
                    stateText = "ON_SUSPEND";
                    break;
                default:
                    stateText = ib3.d(state, "STATE_");
                    break;
            }
            int width = info.width;
            int height = info.height;
            StringBuilder line = new StringBuilder("");
            line.append(id);
            line.append(" '");
            line.append(name);
            line.append("' flags=0x");
            r70.w(line, flagsHex, flagStr, " state=", stateText);
            displayLines.add(line.append(" ").append(width).append("").append(height).toString());
        }
        return x30.R(lines, displayLines);
    }
}
