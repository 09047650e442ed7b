/*
 * Runs one settings-screen action chosen by actionId. Most ids open an activity, either from the
 * host fragment or from the screen's stored context. Others open a web link, request a permission,
 * launch a background task, or flip the screen's update-check flag and refresh it. Every path
 * returns UnitValue.INSTANCE. Action 6 creates an action-10 instance as its completion callback,
 * which is how the busy flag set there gets cleared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorvirix.R;
import com.lorvirix.camera.CameraActivity;
import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.AnkiSettingsActivity;
import com.lorvirix.ui.AppearanceSettingsActivity;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.DictionaryLookupActivity;
import com.lorvirix.ui.HotkeysSettingsActivity;
import com.lorvirix.ui.KeepRunningActivity;
import com.lorvirix.ui.TranslationHistoryActivity;
import com.lorvirix.ui.TranslationServicesActivity;
import com.lorvirix.ui.TtsVoiceActivity;
import com.lorvirix.ui.YomitanSettingsActivity;

public final class SettingsAction implements ValueSupplier {
    /**
     * Selects the branch in get(). Values 0–20 are handled explicitly; any other value, including
     * a negative one, opens the translation services screen.
     */
    public final int actionId;
    /**
     * Supplies the context, host fragment, UI scope and update-check flag that the actions use.
     */
    public final SettingsScreen screen;

    public SettingsAction(SettingsScreen settingsScreen, int i) {
        this.actionId = i;
        this.screen = settingsScreen;
    }

    /**
     * Delegates to get(), so both supplier entry points behave identically.
     */
    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        Object unit = UnitValue.INSTANCE;
        SettingsScreen screen = this.screen;
        switch (this.actionId) {
            case 0: {
                // requireContext() throws IllegalStateException if the fragment is not attached,
                // so fragment-based actions must run while the screen is attached.
                BaseFragment fragment = screen.host.fragment;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, HotkeysSettingsActivity.class));
                return unit;
            }
            case 1: {
                BaseFragment fragment = screen.host.fragment;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, YomitanSettingsActivity.class));
                return unit;
            }
            case 2: {
                BaseFragment fragment = screen.host.fragment;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, AppearanceSettingsActivity.class));
                return unit;
            }
            case 3: {
                // Started from the screen's stored context rather than through the fragment.
                Context context = screen.context;
                context.startActivity(new Intent(context, CameraActivity.class));
                return unit;
            }
            case 4: {
                Context context = screen.context;
                context.startActivity(new Intent(context, ImageImportActivity.class));
                return unit;
            }
            case 5: {
                Context context = screen.context;
                context.startActivity(new Intent(context, DictionaryLookupActivity.class));
                return unit;
            }
            case 6:
                // Runs once at a time; action 10 clears the busy flag when the task is done.
                if (!screen.checkingForUpdates) {
                    // The flag is set and the screen refreshed before launching, so the busy state
                    // shows at once and further taps do nothing until action 10 runs.
                    screen.checkingForUpdates = true;
                    screen.refresh();
                    SettingsBinding host = screen.host;
                    SettingsAction onDone = new SettingsAction(screen, 10);
                    SettingsFragment fragment = host.fragment;
                    androidx.fragment.app.FragmentActivity activity = fragment.getHostActivity();
                    if (activity == null) {
                        activity = null;
                    }
                    // Without a host activity nothing is launched and onDone runs immediately, so
                    // the flag does not stay set.
                    if (activity == null) {
                        onDone.get();
                    } else {
                        ScreenTaskHelper taskHelper = fragment.taskHelper;
                        // The task helper is created lazily and cached on the fragment, so later
                        // checks reuse the same instance.
                        if (taskHelper == null) {
                            taskHelper = new ScreenTaskHelper(activity);
                            fragment.taskHelper = taskHelper;
                        }
                        Coroutines.launch(LifecycleScopes.of(activity), null, null, new ManualUpdateCheckTask(activity, onDone, taskHelper, fragment, null, 24), 3);
                    }
                }
                return unit;
            case 7: {
                Context context = screen.context;
                context.startActivity(new Intent(context, TranslationHistoryActivity.class));
                return unit;
            }
            case 8: {
                Context context = screen.context;
                // Opens the link with a generic VIEW intent, leaving the choice of handling app to
                // the system.
                Uri uri = Uri.parse("https://go.vendor.example/discord");
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return unit;
            }
            case 9: {
                BaseFragment fragment = screen.host.fragment;
                Context context = fragment.requireContext();
                int screenId = TtsVoiceActivity.SCREEN_ID;
                // Passes the current language selection's code as the "lang" extra, so the voice
                // screen opens for that language.
                Category2 selection = new AppPreferences(context).getLanguageSelection();
                Intent intent = new Intent(context, TtsVoiceActivity.class).putExtra("lang", selection.code);
                fragment.startActivity(intent);
                return unit;
            }
            case 10:
                screen.checkingForUpdates = false;
                screen.refresh();
                return unit;
            case 11: {
                Context context = screen.context;
                // The store link is read from a string resource rather than written here.
                String string = screen.context.getString(R.string.anki_play_store_url);
                Uri uri = Uri.parse(string);
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return unit;
            }
            case 12:
                // Same link as action 8, but routed through the screen's own link handler instead
                // of a direct intent.
                screen.handleLink("https://go.vendor.example/discord");
                return unit;
            case 13:
                // Requests the READ_WRITE_DATABASE permission through the fragment's registered
                // launcher; the grant result arrives in that launcher's callback, not here.
                screen.host.fragment.permissionLauncher.launch("com.ichi2.anki.permission.READ_WRITE_DATABASE");
                return unit;
            case 14: {
                BaseFragment fragment = screen.host.fragment;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, AnkiSettingsActivity.class));
                return unit;
            }
            case 15: {
                Context context = screen.context;
                context.startActivity(new Intent(context, KeepRunningActivity.class));
                return unit;
            }
            case 16: {
                Context context = screen.context;
                Activity activity;
                // Log export needs an Activity, so with any other context this action does
                // nothing. Actions 16 and 17 differ only in the mode they pass to
                // LogExportContinuation (0 or 1).
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    Coroutines.launch(screen.uiScope, null, null, new LogExportContinuation(activity, null, 0), 3);
                }
                return unit;
            }
            case 17: {
                Context context = screen.context;
                Activity activity;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    Coroutines.launch(screen.uiScope, null, null, new LogExportContinuation(activity, null, 1), 3);
                }
                return unit;
            }
            case 18: {
                Context context = screen.context;
                Uri uri = Uri.parse("https://go.vendor.example/donate");
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return unit;
            }
            case 19:
                // Same link as action 18, routed through the screen's link handler.
                screen.handleLink("https://go.vendor.example/donate");
                return unit;
            case 20: {
                BaseFragment fragment = screen.host.fragment;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, CaptureOverlaySettingsActivity.class));
                return unit;
            }
            default: {
                // Reached for any id not matched above.
                BaseFragment fragment = screen.host.fragment;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, TranslationServicesActivity.class));
                return unit;
            }
        }
    }
}
