/*
 * One click listener class serves twenty actions across many screens. The constructor stores an
 * int kind and two untyped objects. onClick switches on kind, casts target and payload to the
 * types that action needs, and calls one private static handler. Any kind other than 0 to 18,
 * negative values included, reaches the dictionary download handler. The casts are the only type
 * check, so a kind that does not match its objects fails with ClassCastException on click, not at
 * construction. Handlers start activities with extras, write preferences, build menus or dialogs,
 * or launch tasks through CoroutineLauncher.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.KSerializer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.R;
import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.AddOnlineServiceActivity;
import com.lorvirix.ui.AppearanceSettingsActivity;
import com.lorvirix.ui.AudioSourcePickerActivity;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.DeepLSettingsActivity;
import com.lorvirix.ui.LlmBackendSettingsActivity;
import com.lorvirix.ui.LlmModelPickerActivity;
import com.lorvirix.ui.LlmPromptEditorActivity;
import com.lorvirix.ui.OnlineTtsServiceActivity;
import com.lorvirix.ui.TranslationHistoryActivity;
import com.lorvirix.ui.TranslationServicesActivity;
import com.lorvirix.ui.YomitanSettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/** Click listener shared by several screens; {@code kind} selects the action. */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chooses the handler in onClick: 0 to 18 pick a case, and every other value picks the
     * default.
     */
    public final int kind;
    /**
     * First handler argument. Its required type depends on kind; for example, kinds 1 and 8 need
     * an EditText, and kinds 15 and 16 need the history activity.
     */
    public final Object target;
    /**
     * Second handler argument. For kind 10 it is the View that anchors the menu, and for kind 16
     * it is the String id of a history image.
     */
    public final Object payload;

    public MultiActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
// Each case returns right after its handler, so exactly one handler runs per click. The clicked
// View v is never passed on.
switch (kind) {
        case 0:
            MAE_showPopup((OverflowMenuPresenter) target, (ActionButton) payload);
            return;
        case 1:
            MAE_captureCreate((EditText) target, (CustomRegionDialogFragment) payload);
            return;
        case 2:
            MAE_addService((AddOnlineServiceActivity) target, (ServiceOptionRow) payload);
            return;
        case 3:
            MAE_deliverItem((ContextProvider) target, (PickerItem) payload);
            return;
        case 4:
            MAE_setTheme((AppearanceSettingsActivity) target, (ThemeOptionRow) payload);
            return;
        case 5:
            MAE_setAccent((AppearanceSettingsActivity) target, (AccentColor) payload);
            return;
        case 6:
            MAE_applyPreset((AskSectionController) target, (AskPreset) payload);
            return;
        case 7:
            MAE_pickAudioSource((SourceSelection) target, (AudioSourcePickerActivity) payload);
            return;
        case 8:
            MAE_showKeyboard((EditText) target, (CaptureOverlaySettingsActivity) payload);
            return;
        case 9:
            MAE_executeMethod((Transformer) target, (ItemFilter) payload);
            return;
        case 10:
            MAE_showProviderMenu((LlmBackendSettingsActivity) target, (View) payload);
            return;
        case 11:
            MAE_openLlmModelPicker((OnlineServicesSection) target, (ServiceInstance) payload);
            return;
        case 12:
            MAE_selectOnlineTtsChoice((OnlineTtsServiceActivity) target, (OnlineTtsChoice) payload);
            return;
        case 13:
            MAE_buttonAction((OverlayActivity) target, (ButtonConfig) payload);
            return;
        case 14:
            MAE_showOptions((SettingsScreen) target, (List) payload);
            return;
        case 15:
            MAE_toggleFavorite((TranslationHistoryActivity) target, (HistoryEntry) payload);
            return;
        case 16:
            MAE_openImg((TranslationHistoryActivity) target, (String) payload);
            return;
        case 17:
            MAE_openPromptEditor((TranslationServicesActivity) target, (PromptKind) payload);
            return;
        case 18:
            MAE_cardClick((ServiceCardBinder) target, (OfflineBackendItem) payload);
            return;
        // Catches every kind without its own case, not only 19.
        default:
            MAE_downloadDictionary((YomitanSettingsActivity) target, (RecommendedDictionary) payload);
            return;
    }
    }

    /**
     * Works only while the presenter's popup exists, still shows this presenter, and the action
     * bar accepts the button. It then closes the popup unless the button keeps it open, and hands
     * the more-anchor to the button's listener.
     */
    private static void MAE_showPopup(OverflowMenuPresenter navigator, ActionButton config) {
        PopupController dialog = navigator.popupController;
        ActionBarHost actionBar = navigator.actionProvider;
        // A null popup, or one showing another presenter's content, makes the click a no-op.
        if (dialog == null || dialog.popupContent != navigator
                || !actionBar.accepts(config)) {
            return;
        }
        // The dismiss happens before the listener runs, so the listener always sees the popup
        // already closed when the button does not keep it open.
        if (!actionBar.keepsOpen(config)) {
            dialog.dismiss();
        }
        Transformer onClick = config.listener;
        if (onClick != null) {
            onClick.transform(actionBar.getMoreAnchor());
        }
    }

    /**
     * Saves a region named from the input. It copies the stored list, replaces the edited entry or
     * appends a new one, and writes the whole list back. It then notifies the matching callback,
     * refreshes any active overlay session and closes the dialog.
     */
    private static void MAE_captureCreate(EditText nameInput, CustomRegionDialogFragment dialogActivity) {
        // The text is trimmed, so "  Top " is saved as "Top".
        final var name = kotlin.text.StringsKt.trim((CharSequence) nameInput.getText().toString()).toString();
        final var api = new AnkiDeckApi(dialogActivity.requireContext());
        final var existing = api.getRegions();
        // Changes are made on a copy, and the store only sees them through the single setRegions
        // call in each branch.
        final var merged = new ArrayList<LiveRegion>(existing);
        // The edited region's id is reused as the last constructor argument, so an edit keeps its
        // identity.
        final var originalName = dialogActivity.getRegion() != null ? dialogActivity.getRegion().id : null;

        // Replace the edited region while its index is still valid, otherwise append a new one.
        boolean editing = dialogActivity.getRegion() != null && dialogActivity.getEditIndex() >= 0
                && dialogActivity.getEditIndex() < merged.size() && originalName != null;
        // For example, with five stored regions, editIndex 2 replaces the entry at 2. An editIndex
        // of 5 or -1, or no region at all, appends a new region.
        if (editing) {
            final var edited = new LiveRegion(name, dialogActivity.getRegionY0(), dialogActivity.getRegionY1(),
                    dialogActivity.getRegionX0(), dialogActivity.getRegionX1(), originalName);
            merged.set(dialogActivity.getEditIndex(), edited);
            api.setRegions(merged);
            // An edit reports through the listener from getOnCancelListener, and a new region
            // reports through getOnSaveListener. Each one is called only when it is set.
            if (dialogActivity.getOnCancelListener() != null) dialogActivity.getOnCancelListener().invoke(edited);
        } else {
            // A new region passes null where an edit passes the original id.
            final var created = new LiveRegion(name, dialogActivity.getRegionY0(), dialogActivity.getRegionY1(),
                    dialogActivity.getRegionX0(), dialogActivity.getRegionX1(), null, 32);
            merged.add(created);
            api.setRegions(merged);
            if (dialogActivity.getOnSaveListener() != null) dialogActivity.getOnSaveListener().invoke(created);
        }

        // Uses the modern overlay host only on API 30 or newer with legacyMode off, and the legacy
        // host otherwise. Its active session, if any, is refreshed after the regions are stored.
        final PopupController2 session = (!PlatformFlags.legacyMode && Build.VERSION.SDK_INT >= 30
                ? ModernOverlayHost.INSTANCE : LegacyOverlayHost.INSTANCE).activeService();
        if (session != null) session.refresh();
        // The dialog closes last, after the save and the refresh.
        dialogActivity.dismiss();
        return;
    }

    /**
     * Starts setup for the chosen service row. Every path that opens a settings screen first
     * stores a fresh random UUID in pendingInstanceId and passes the same value as the instance_id
     * extra.
     */
    private static void MAE_addService(AddOnlineServiceActivity activity, ServiceOptionRow row) {
        ServiceBackend option = row.option;
        // A preset row always opens the LLM backend settings with the fixed service_type shown.
        // The preset's enum name is added only when the preset is not null.
        if (option instanceof OpenAiPresetBackend) {
            String instanceId = UUID.randomUUID().toString();
            activity.pendingInstanceId = instanceId;
            LlmProvider preset = ((OpenAiPresetBackend) option).preset;
            Intent intent = new Intent(activity, LlmBackendSettingsActivity.class).putExtra("instance_id", instanceId)
                    .putExtra("service_type", "OPENAI");
            if (preset != null) {
                intent.putExtra("openai_preset", preset.name());
            }
            activity.startActivity(intent);
        } else if (option instanceof TypedServiceBackend) {
            TypedServiceBackend typed = (TypedServiceBackend) option;
            // Branches on the enum ordinal, so reordering the TranslationBackend constants changes
            // which path runs. Ordinals 0 and 1 open the LLM settings with the type name, 2 opens
            // its own settings activity, 3 adds an instance directly, and any other ordinal
            // reaches UnreachableBranch.fail().
            int ordinal = typed.type.ordinal();
            if (ordinal == 0 || ordinal == 1) {
                String instanceId = UUID.randomUUID().toString();
                activity.pendingInstanceId = instanceId;
                TranslationBackend type = typed.type;
                Intent intent = new Intent(activity, LlmBackendSettingsActivity.class).putExtra("instance_id", instanceId)
                        .putExtra("service_type", type.name());
                activity.startActivity(intent);
            } else if (ordinal == 2) {
                String instanceId = UUID.randomUUID().toString();
                activity.pendingInstanceId = instanceId;
                Intent intent = new Intent(activity, DeepLSettingsActivity.class).putExtra("instance_id", instanceId);
                activity.startActivity(intent);
            } else if (ordinal == 3) {
                // The instance is added only when the snapshot of stored instances contains this
                // option. The activity finishes in both cases.
                if (CollectionHelpers.snapshot(ServiceInstanceStore.instances).contains(option)) {
                    String instanceId = UUID.randomUUID().toString();
                    // The instance is stored first. Then a translator built from it and the app
                    // preferences is registered.
                    ServiceInstance instance = new ServiceInstance(instanceId, TranslationBackend.LINGVA, true,
                            null, null, null, 248);
                    ServiceInstanceStore.add(instance);
                    SharedPreferences prefs = activity.getApplicationContext()
                            .getSharedPreferences("lorvirix_prefs", 0);
                    TranslatorRegistry.register(TranslatorFactory.createTranslator(activity, prefs, instance, true));
                    // The built-in cloud service always comes first, then every configured instance.
                    List serviceOrder = ListBuilders.listOf("ptcloud");
                    Iterable instances = ServiceInstanceStore.instances;
                    // The list capacity comes from sizeOrDefault, with 10 as the fallback.
                    ArrayList ids = new ArrayList<>(IterableSizes.sizeOrDefault(instances, 10));
                    for (ServiceInstance existing : (Iterable<ServiceInstance>) instances) {
                        ids.add(existing.id);
                    }
                    // serviceOrder is rebuilt from scratch. With stored ids a and b, it becomes
                    // the cloud id followed by a and b, and the new instance is among them because
                    // it was added above.
                    TranslationBackendRegistry.serviceOrder = ListOperations.plus(serviceOrder, ids);
                    // run() is called directly, so this refresh of all services runs on the click
                    // thread before markAdded.
                    new GroupTranslator(activity, ServiceRefresh.ALL, (Transformer<?, ?>) new GeminiRequestFilter(20)).run();
                    ActiveServiceTracker.markAdded(instanceId);
                }
                activity.finish();
            } else {
                UnreachableBranch.fail();
            }
        } else {
            UnreachableBranch.fail();
        }
    }

    /**
     * Hands the picked item to the holder's helper. A helper that is not a Transformer throws
     * ClassCastException here.
     */
    private static void MAE_deliverItem(ContextProvider holder, PickerItem item) {
        ((Transformer) holder.helper).transform(item);
    }

    /**
     * Writes the theme key and recreates the activity only when the mode changes, so tapping the
     * current theme does nothing. apply() updates the in-memory preferences at once and writes to
     * disk later, so the recreated activity already reads the new value.
     */
    private static void MAE_setTheme(AppearanceSettingsActivity builder, ThemeOptionRow theme) {
        final ThemeMode mode = theme.mode;
        final AnkiDeckApi vm = builder.settings;
        if (vm.getThemeMode() != mode) {
            AnkiDeckApi settings = vm;
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putString("theme_mode", mode.key);
            editor.apply();
            builder.recreate();
        }
    }

    /**
     * Follows the same rule for accents, keyed by the enum name: only a name that differs from
     * accentName() is stored and triggers recreate.
     */
    private static void MAE_setAccent(AppearanceSettingsActivity builder, AccentColor accent) {
        final AnkiDeckApi vm = builder.settings;
        if (!accent.name().equals(vm.accentName())) {
            AnkiDeckApi settings = vm;
            String accentName = accent.name();
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putString("accent_name", accentName);
            editor.apply();
            builder.recreate();
        }
    }

    private static void MAE_applyPreset(AskSectionController field, AskPreset preset) {
        field.onItemClicked(preset);
    }

    /**
     * Returns the selection to the caller with RESULT_OK (-1) and finishes.
     */
    private static void MAE_pickAudioSource(SourceSelection selection, Activity activity) {
        AudioSource selected = selection.getSelected();
        PickedAudioSource picked;
        if (selected instanceof PickedAudioSource) {
            picked = (PickedAudioSource) selected;
        } else {
            picked = null;
        }
        // When the selection is not a PickedAudioSource, all four extras are still put, with null
        // values.
        Intent intent = new Intent().putExtra("picked_source", picked != null ? picked.source : null)
                .putExtra("picked_key", picked != null ? picked.key : null)
                .putExtra("picked_locator", picked != null ? picked.locator : null);
        String attributionJson = null;
        if (picked != null) {
            Attribution attribution = picked.attribution;
            if (attribution != null) {
                // The attribution is written as JSON with the default Json instance. It stays null
                // when there is no picked source or no attribution.
                attributionJson = Json.Default.encodeToString((KSerializer) Attribution.Companion.serializer(),
                        attribution);
            }
        }
        Intent result = intent.putExtra("picked_attribution", attributionJson);
        activity.setResult(-1, result);
        activity.finish();
    }

    /**
     * Focus is requested before showSoftInput, because the input method shows the keyboard for the
     * focused view. SHOW_IMPLICIT marks the request as not explicitly made by the user.
     */
    private static void MAE_showKeyboard(EditText input, CaptureOverlaySettingsActivity activity) {
        // Show keyboard
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    private static void MAE_executeMethod(Transformer t, ItemFilter payload) {
        t.transform(payload);
    }

    /**
     * Builds a popup menu of provider presets on the given anchor. It keeps the presets whose
     * config is the backend's config, adds one item per preset, installs the selection listener,
     * and shows the popup unless it is already showing.
     */
    private static void MAE_showProviderMenu(LlmBackendSettingsActivity activity, View anchor) {
        final var bulkOps = new ContextProvider(activity, anchor);
        // Only presets that belong to the OpenAI-compatible backend are offered.
        final ArrayList allProviders = new ArrayList<>();
        Iterator iterator = LlmProvider.ENTRIES.iterator();
        while (iterator.hasNext()) {
            Object provider = iterator.next();
            // Configs are compared by reference, so a preset is kept only when it holds the very
            // same config object.
            if (((LlmProvider) provider).config == TranslationBackend.OPENAI.config) {
                allProviders.add(provider);
            }
        }
        // The item id is the preset's ordinal and the order is its list position. For example,
        // kept presets with ordinals 1, 4 and 6 get ids 1, 4, 6 and orders 0, 1, 2.
        final ArrayList itemGuids = new ArrayList<>(IterableSizes.sizeOrDefault(allProviders, 10));
        for (int i = 0; i < allProviders.size(); i++) {
            LlmProvider provider = (LlmProvider) allProviders.get(i);
            itemGuids.add(new Pair2(provider.ordinal(), provider));
        }
        for (int i = 0; i < itemGuids.size(); i++) {
            Pair2 item = (Pair2) itemGuids.get(i);
            int itemId = ((Number) item.first).intValue();
            ((MenuModel) bulkOps.menu).add(0, itemId, i,
                    TranslatorFactory.presetDisplayName(activity, (LlmProvider) item.second));
        }
        bulkOps.listener = new ForwardingListener(10, activity);
        MenuPopupController popup = (MenuPopupController) bulkOps.helper;
        // A popup already on screen is left as it is. Without an anchor, Failures.illegalState is
        // called instead of showing.
        if (!popup.isShowing()) {
            if (popup.anchor != null) {
                popup.showPopup(0, 0, false, false);
            } else {
                Failures.illegalState("MenuPopupHelper cannot be used without an anchor");
            }
        }
    }

    /**
     * Opens the model picker through the section's activity, with the instance id as the
     * instance_id extra.
     */
    private static void MAE_openLlmModelPicker(OnlineServicesSection c1, ServiceInstance model) {
        final Activity activity = c1.activity;
        final var intent = new Intent(activity, LlmModelPickerActivity.class)
                .putExtra("instance_id", model.id);
        activity.startActivity(intent);
    }

    /**
     * Stores the choice, cancels the current loadJob when there is one, clears the busy state and
     * re-renders. The loadJob field keeps its reference after cancel.
     */
    private static void MAE_selectOnlineTtsChoice(OnlineTtsServiceActivity section, OnlineTtsChoice choice) {
        section.selectedModel = choice;
        final Job previewJob = section.loadJob;
        if (previewJob != null) {
            previewJob.cancel(null);
        }
        section.setBusy(false);
        section.render();
    }

    /**
     * keyMapping() on the overlay runs before the button's own action.
     */
    private static void MAE_buttonAction(OverlayActivity overlay, ButtonConfig button) {
        overlay.keyMapping();
        button.onClick.invoke();
    }

    /**
     * When getHostActivity returns null, nothing is shown. Otherwise the options list is shown
     * with a FragmentCallback that points back at the fragment.
     */
    private static void MAE_showOptions(SettingsScreen adapter, List options) {
        SettingsFragment fragment = adapter.host.fragment;
        FragmentActivity activity = fragment.getHostActivity();
        if (activity != null) {
            new ContextProvider(activity, LifecycleScopes.of(activity)).showChoices(options,
                    new FragmentCallback(fragment, 2));
        }
    }

    /**
     * Flips membership of the entry id in knownIds. A missing id is added and nowKnown becomes
     * true; an id already present is removed and nowKnown becomes false.
     */
    private static void MAE_toggleFavorite(TranslationHistoryActivity activity, HistoryEntry entry) {
        final var entryId = entry.id;
        final var nowKnown = !activity.knownIds.contains(entryId);
        if (nowKnown) {
            activity.knownIds.add(entryId);
        } else {
            activity.knownIds.remove(entryId);
        }
        // The set has already changed when the coroutine is launched with the entry and the new
        // state, and showEntries runs after the launch call.
        CoroutineLauncher.launch(LifecycleScopes.of(activity), null, null,
                new SignInCodeCoroutine(activity, entry, nowKnown, null, 1), 3);
        activity.showEntries(activity.entries, false);
    }

    /**
     * Reopens a history entry's stored image in the import screen. The path comes from
     * TranslationImageStore and goes out as import_reopen_path.
     */
    private static void MAE_openImg(TranslationHistoryActivity activity, String guid) {
        final var imageFile = TranslationImageStore.getImageFile(
                activity, guid);
        var intent = new Intent(activity, ImageImportActivity.class)
                .putExtra("import_reopen_path", imageFile.getPath());
        activity.startActivity(intent);
    }

    /**
     * The prompt kind travels as its enum name in the prompt_kind extra.
     */
    private static void MAE_openPromptEditor(TranslationServicesActivity activity, PromptKind kind) {
        var intent = new Intent(activity, LlmPromptEditorActivity.class)
                .putExtra("prompt_kind", kind.name());
        activity.startActivity(intent);
    }

    /**
     * Handles a tap on the offline backend card in one of three states. Enabled and installed asks
     * how to disable it. Installed but disabled turns it back on. Not installed starts a model
     * download for the current language pair.
     */
    private static void MAE_cardClick(ServiceCardBinder card, OfflineBackendItem item) {
        View itemView = card.itemView;
        TranslationServicesActivity activity = card.host.activity;
        MaterialSwitch toggle = (MaterialSwitch) itemView.findViewById(R.id.switchOfflineToggle);
        boolean installed = card.isInstalled(item);
        // The enabled preference defaults to true, so an installed backend with no stored flag
        // takes the disable-dialog path.
        if (card.settings.prefs.getBoolean("bergamot_enabled", true) && installed) {
            // Enabled and installed: ask whether to keep or delete the downloaded models.
            toggle.setChecked(false);
            OfflineModelInstaller installer = activity.installer;
            Context context = installer.activity;
            ThemedDialogBuilder dialog = new ThemedDialogBuilder(context);
            dialog.title = context.getString(R.string.bergamot_disable_title);
            dialog.message = context.getString(R.string.bergamot_disable_message);
            String keepLabel = context.getString(R.string.bergamot_disable_keep);
            // Both buttons call the same installer through InstallerDialogAction, told apart only
            // by its second argument: 0 for keep and 1 for delete. Dismissing the dialog runs
            // InstallerCallback(installer, 1).
            ThemedDialogBuilder.addButton$default(dialog, keepLabel, ThemeUtils.resolveColor(context, R.attr.ptAccent),
                    0, null, new InstallerDialogAction(installer, 0), 12);
            String deleteLabel = context.getString(R.string.bergamot_disable_delete);
            ThemedDialogBuilder.addButton$default(dialog, deleteLabel,
                    ThemeUtils.resolveColor(context, R.attr.ptDivider),
                    ThemeUtils.resolveColor(context, R.attr.ptDanger), null, new InstallerDialogAction(installer, 1), 8);
            ThemedDialogBuilder.setCancelAction$default(dialog, null, new InstallerCallback(installer, 1), 1);
            dialog.show();
        } else if (installed) {
            // Installed but disabled: just turn it back on.
            toggle.setChecked(true);
            OfflineModelInstaller installer = activity.installer;
            new AnkiDeckApi(installer.activity).setBergamotEnabled(true);
        } else {
            // Not installed: download the models for the current language pair.
            OfflineModelInstaller installer = activity.installer;
            ServiceCardBinder installerCard = installer.card;
            TranslationServicesActivity installerActivity = installer.activity;
            // When isBusy reports the current downloadJob, the tap does nothing, so a running job
            // is never replaced in downloadJob.
            if (!OfflineModelInstaller.isBusy(installer.downloadJob, "Bergamot")) {
                OfflineModelFiles files = new OfflineModelFiles(installerActivity);
                // The source language is converted to its model code through Languages.forCode,
                // while the target setting is used as stored.
                String source = Languages.forCode(new AnkiDeckApi(installerActivity).getSourceLanguage()).modelCode;
                String target = new AnkiDeckApi(installerActivity).getTargetLanguage();
                List missing = files.missingFiles(source, target);
                // Only null skips the download and just refreshes the card. An empty list still
                // goes on to the progress dialog and the job.
                if (missing == null) {
                    installerCard.refresh();
                } else {
                    ContextThemeWrapper themed = ThemeUtils.wrap(installerActivity);
                    String title = installerActivity.getString(R.string.bergamot_row_title);
                    // The progress message starts at "0 B" with an ellipsis in place of a known
                    // total.
                    String message = installerActivity.getString(R.string.bergamot_status_downloading, "0 B", "\u2026");
                    InstallerCallback cancelAction = new InstallerCallback(installer, 0);
                    ProgressDialogController progress = new ProgressDialogController(themed, title, message, "Cancel",
                            cancelAction);
                    // The dialog is posted to the main thread and the card shows loading before
                    // the job starts.
                    MainThread.post(new MultiActionRunnable(2, progress));
                    installerCard.setLoading("bergamot", true);
                    // The job is stored in installer.downloadJob, which the isBusy check above
                    // reads on the next tap.
                    installer.downloadJob = CoroutineLauncher.launch(LifecycleScopes.of(installerActivity), null, null,
                            new BergamotDownloadTask(missing, installer, progress, files, source, target, null), 3);
                }
            }
        }
    }

    /**
     * Shows a progress dialog titled with the dictionary name, then launches
     * DictionaryDownloadTask into a zip file in a cache subfolder. The job is kept in
     * activity.downloadJob.
     */
    private static void MAE_downloadDictionary(YomitanSettingsActivity activity, RecommendedDictionary dictionary) {
        ContextThemeWrapper themed = ThemeUtils.wrap(activity);
        String title = activity.getString(R.string.yomitan_downloading_title);
        String name = dictionary.name;
        YomitanCancelAction cancelAction = new YomitanCancelAction(activity, 0);
        ProgressDialogController progress = new ProgressDialogController(themed, title, name, "Cancel", cancelAction);
        MainThread.post(new MultiActionRunnable(2, progress));
        File cacheDir = new File(activity.getCacheDir(), "yomitan-recommended");
        // Creates the folder when needed. A folder that already exists is fine, since the return
        // value is not checked.
        cacheDir.mkdirs();
        // The file is named by the dictionary name's hashCode, so the same name maps to the same
        // path each time. A negative hash gives a name such as -42.zip.
        String fileName = name.hashCode() + ".zip";
        File archive = new File(cacheDir, fileName);
        activity.downloadJob = CoroutineLauncher.launch(LifecycleScopes.of(activity), null, null,
                new DictionaryDownloadTask(archive, dictionary, progress, activity, null), 3);
    }

}
