package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.R;
import com.lorvirix.ui.IconGesturesSettingsActivity;
import com.lorvirix.ui.LanguageSetupActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The settings tab of MainActivity: inflates the hub page, binds a SettingsScreen to it and keeps the
 * rows in step with the summaries and the watched preferences while the view is started.
 */
public final class SettingsFragment extends SheetOwner {
    public SettingsSummaryViewModel viewModel;
    public ScreenTaskHelper taskHelper;
    public SourceHolder2 binding;
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                SettingsScreen current = this.screen;
                if (current != null) {
                    current.refreshState();
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new SettingsSummaryViewModel(requireActivity().getApplication());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_hub, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        LifecycleOwner owner = getViewLifecycleOwner();
        SourceHolder2 holder = new SourceHolder2(this);
        holder.fragment = this;
        this.binding = holder;
        this.sheet = view;
        SettingsScreen settingsScreen = new SettingsScreen(view, new AnkiDeckApi(context), context, LifecycleScopes.of(owner), holder);
        this.screen = settingsScreen;
        this.settingsScreen = settingsScreen;
        this.messageAction = settingsScreen::bindLanguageRows;
        this.resultAction = settingsScreen::refreshState;
        LanguageSetupActivity.sourceHolder = holder;
        // The rows that no state flow binds at first: history, check for updates (its flow only
        // follows changes of the stored tag), the links (a tap opens, a long press copies)
        // and the overlay icon row, which leads to the icon gestures.
        settingsScreen.bindHistoryRow();
        settingsScreen.refreshUpdateRow();
        settingsScreen.discordRow.setOnClickListener(new CallbackClickListener(9, new RowAction(settingsScreen, 8)));
        settingsScreen.discordRow.setOnLongClickListener(new CallbackLongClickListener(1, new RowAction(settingsScreen, 12)));
        settingsScreen.donateRow.setOnClickListener(new CallbackClickListener(9, new RowAction(settingsScreen, 18)));
        settingsScreen.donateRow.setOnLongClickListener(new CallbackLongClickListener(1, new RowAction(settingsScreen, 19)));
        settingsScreen.rowOverlayIcon.setOnClickListener(v -> startActivity(new Intent(context, IconGesturesSettingsActivity.class)));
        // The tools and support rows with a fixed title: camera, image import, dictionary, keep running,
        // bug report and, in the debug section, the log export.
        bindActionRow(settingsScreen, R.id.rowToolCamera, R.drawable.ic_camera, R.string.hub_camera_title, 3);
        bindActionRow(settingsScreen, R.id.rowToolImageImport, R.drawable.ic_crop, R.string.hub_image_import_title, 4);
        bindActionRow(settingsScreen, R.id.rowToolDictionary, R.drawable.ic_dictionary, R.string.hub_dictionary_title, 5);
        bindActionRow(settingsScreen, R.id.rowKeepRunning, R.drawable.ic_mode_off_on, R.string.keep_running_screen_title, 15);
        bindActionRow(settingsScreen, R.id.rowReportBug, R.drawable.ic_send, R.string.settings_support_report_bug_title, 16);
        bindActionRow(settingsScreen, R.id.rowExportLogs, R.drawable.ic_exit_to_app, R.string.hub_export_logs_title, 17);
        // The game screen controls switch: turning it on needs the accessibility service running (else
        // SettingsScreen asks for it); a running service shows or hides its icon, and the row follows the
        // stored value through the show_overlay_icon sync.
        settingsScreen.gameScreenControlsRow.setOnClickListener(v -> {
            boolean on = !settingsScreen.settings.isGameScreenControlsEnabled();
            if (on && LorviRixAccessibilityService.instance == null) {
                settingsScreen.requestOverlayIconAccess();
            } else {
                settingsScreen.settings.prefs.edit().putBoolean("show_overlay_icon", on).apply();
                if (LorviRixAccessibilityService.instance != null) {
                    LorviRixAccessibilityService.instance.updateOverlayIcon();
                }
            }
        });
        // The language rows get their listeners and pack cards; the summaries follow the watched
        // preferences while the view lives.
        new DismissAction(this, 2).get();
        BuildersKt.launch(LifecycleScopes.of(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SettingsCollector(this.viewModel, 0));
        launchSync(owner, 1);
        launchSync(owner, 3);
        launchSync(owner, 5);
    }

    private static void bindActionRow(SettingsScreen screen, int rowId, int icon, int title, int action) {
        screen.bindHubRow(screen.rootView.findViewById(rowId), new HubRowModel(icon, 0, screen.context.getString(title),
                null, null, null, false, new RowAction(screen, action), null, null, 1898));
    }

    private void launchSync(LifecycleOwner owner, int index) {
        SettingsSyncCoroutine coroutine = new SettingsSyncCoroutine(index, this);
        BuildersKt.launch(LifecycleScopes.of(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> coroutine.run((Continuation) continuation));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The summaries (speech, Anki, display, cloud, languages) follow what a screen the hub opened changed.
        this.viewModel.refresh();
        SettingsScreen current = this.screen;
        if (current != null) {
            current.refreshState();
            // The history summary follows the flag, which the history screen may have changed.
            current.bindHistoryRow();
        }
    }

    @Override
    public final void onDestroyView() {
        if (LanguageSetupActivity.sourceHolder == this.binding) {
            LanguageSetupActivity.sourceHolder = null;
        }
        this.screen = null;
        this.settingsScreen = null;
        this.sheet = null;
        this.binding = null;
        super.onDestroyView();
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The rows follow the current permissions and capture state again (after an onboarding step). */
    public final void refresh() {
        SettingsScreen current = this.screen;
        if (current != null) {
            current.refreshState();
        }
    }

    /** The sheet after the screen mode changed (single or dual screen): its rows are refreshed. */
    public final void applyLayout(View root, boolean singleScreen) {
        refresh();
    }
}
