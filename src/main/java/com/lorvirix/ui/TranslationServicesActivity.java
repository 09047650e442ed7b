package com.lorvirix.ui;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvirix.R;

import unnamed.AppSettings;
import unnamed.BaseLayoutActivity;
import unnamed.ForwardingListener;
import unnamed.JobScope;
import unnamed.LifecycleScopes;
import unnamed.OfflineBackendRowBinder;
import unnamed.OfflineModelInstaller;
import unnamed.OnlineServicesSection;
import unnamed.TranslationPrefsListener;

/** Lists the translation services: the offline model rows and the configured online services. */
public final class TranslationServicesActivity extends BaseLayoutActivity {

    public static int $stable;

    public final int layoutId = R.layout.activity_translation_services;
    public AppSettings settings;
    public OfflineBackendRowBinder binder;
    public OnlineServicesSection onlineController;
    public OfflineModelInstaller installer;
    public TranslationPrefsListener prefsListener;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        settings = new AppSettings(this);
        MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_translation_services);
        // Any kind other than 11 takes the action_edit branch of onMenuItemClick.
        ForwardingListener menuListener = new ForwardingListener(0, this);
        toolbar.setOnMenuItemClickListener(menuListener::onMenuItemClick);
        View root = findViewById(android.R.id.content);
        onlineController = new OnlineServicesSection(this, root, LifecycleScopes.of(this));
        onlineController.bindSubtitle();
        binder = new OfflineBackendRowBinder(root, settings, this,
                new JobScope(LifecycleScopes.of(this).getCoroutineContext()), null);
        // The Bergamot row: a tap downloads the pair's models, or switches the installed engine on or off.
        unnamed.ServiceCardBinder card = new unnamed.ServiceCardBinder(binder);
        installer = new OfflineModelInstaller(this, card);
        unnamed.TranslationInput bergamot = unnamed.JsonConfig.getBackend("bergamot");
        if (bergamot != null) {
            unnamed.MultiActionClickListener open = new unnamed.MultiActionClickListener(18, card, new unnamed.OfflineBackendItem(bergamot));
            unnamed.InstallerCallback cancel = new unnamed.InstallerCallback(installer, 0);
            OfflineBackendRowBinder.bindRowClick(binder.rowBergamot, "bergamot", () -> { open.onClick(binder.rowBergamot); return null; },
                    null, () -> cancel.transform(null), () -> { open.onClick(binder.rowBergamot); return null; });
        }
        for (Object backend : unnamed.JsonConfig.getBackends()) {
            if (backend instanceof unnamed.LocalLlmModel) {
                unnamed.LocalLlmModel llm = (unnamed.LocalLlmModel) backend;
                // MultiCaseFunction 15, 14 and 12 store the Gemma, Qwen3.5 and Qwen enabled flags.
                bindLlmRow(llm, new unnamed.MultiCaseFunction(llm.variant == 0 ? 15 : llm.variant == 1 ? 14 : 12), null);
            } else if (backend instanceof unnamed.HymtPreset) {
                // HY-MT (kind 1) and HY-MT2: MultiCaseFunction 16 and 13 store their enabled flags; their licence is
                // agreed to first (ActionDispatcher4 10 reads the agreement, 11 records it).
                unnamed.HymtPreset hymt = (unnamed.HymtPreset) backend;
                bindLlmRow(hymt, new unnamed.MultiCaseFunction(hymt.kind == 1 ? 16 : 13), new unnamed.TaggedMultiHolder(0,
                        (unnamed.ContextTransform) context -> new unnamed.ActionDispatcher4(10).transform(context), new unnamed.ActionDispatcher4(11)));
            }
        }
        // Each prompt of the AI services opens the prompt editor on it (MultiActionClickListener 17).
        int[] promptRows = {R.id.rowPromptSystem, R.id.rowPromptTranslation, R.id.rowPromptBatch};
        int[] promptTitles = {R.string.llm_prompt_system, R.string.llm_prompt_translation, R.string.llm_prompt_batch};
        for (unnamed.PromptKind kind : unnamed.PromptKind.values()) {
            View row = findViewById(promptRows[kind.ordinal()]);
            ((android.widget.TextView) row.findViewById(R.id.tvRowTitle)).setText(promptTitles[kind.ordinal()]);
            row.setOnClickListener(new unnamed.MultiActionClickListener(17, this, kind));
        }
        binder.refreshAllRows();
        // The rows follow the backends' enabled preferences while the screen exists.
        prefsListener = new TranslationPrefsListener(this);
        settings.prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    /** The online services are read again on each return, e.g. after one was added or configured. */
    @Override
    public final void onResume() {
        super.onResume();
        if (onlineController != null && !onlineController.hasChanges) {
            onlineController.services.clear();
            onlineController.services.addAll(unnamed.OnlineServiceStore.instances);
            onlineController.refresh();
            checkStatuses();
        }
    }

    /**
     * Each service that reports a status (DeepL's usage) checks it once while the screen shows; its row shows the
     * answer in place of "Checking…".
     */
    public final void checkStatuses() {
        for (Object item : onlineController.services) {
            String id = ((unnamed.ServiceInstance) item).id;
            unnamed.TranslationInput backend = unnamed.ServiceLookup.lookup(id);
            if (!(backend instanceof unnamed.TranslatorBackend) || onlineController.serviceStatuses.containsKey(id)) continue;
            kotlinx.coroutines.Job job = unnamed.JobLauncher.launch(LifecycleScopes.of(this), null, null,
                    (scope, continuation) -> ((unnamed.TranslatorBackend) backend).checkStatus((kotlin.coroutines.Continuation) continuation), 3);
            onlineController.serviceStatuses.put(id, job);
            job.invokeOnCompletion(cause -> {
                runOnUiThread(onlineController::refresh);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * An on-device LLM row: a tap downloads the model from the catalog (ConsentAction, after the model's licence when
     * it has one, then ModelDownloader), which switches it on; on a downloaded model it switches it on, or asks whether
     * to keep or delete it when switching off.
     */
    public final void bindLlmRow(unnamed.LlmStatusProvider llm, unnamed.MultiCaseFunction setEnabled, unnamed.TaggedMultiHolder licence) {
        String id = OfflineBackendRowBinder.rowId(llm);
        View row = binder.rowForId(id);
        if (row == null) {
            return;
        }
        unnamed.DownloadRequest request = new unnamed.DownloadRequest(id, R.string.install_downloading_translation_model,
                R.string.install_downloading_with_bytes, R.string.llm_download_failed, setEnabled);
        unnamed.ModelDownloader downloader = new unnamed.ModelDownloader(this, binder::refreshAllRows, request);
        unnamed.ModelDownloadSource source = new unnamed.ModelDownloadSource(getApplicationContext(), llm.getModelStorage(), llm.getRequiredMemory());
        unnamed.ConsentConfig config = new unnamed.ConsentConfig(licence, context -> llm.getDisplayName(),
                R.string.llm_download_metered_title, R.string.llm_download_metered_message, binder::refreshAllRows);
        unnamed.CallbackSwitch cancel = new unnamed.CallbackSwitch(downloader, request, source, 5);
        OfflineBackendRowBinder.bindRowClick(row, id, () -> new unnamed.ConsentAction(downloader, config, source).run(),
                null, () -> cancel.c(unnamed.DismissReason.USER), () -> {
                    if (!Boolean.TRUE.equals(binder.readEnabledPref(id))) {
                        return setEnabled.invoke(this, Boolean.TRUE);
                    }
                    new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.bergamot_disable_title)
                            .setMessage(R.string.bergamot_disable_message)
                            .setPositiveButton(R.string.bergamot_disable_keep, (dialog, which) -> setEnabled.invoke(this, Boolean.FALSE))
                            .setNegativeButton(R.string.bergamot_disable_delete, (dialog, which) -> {
                                Object storage = llm.getModelStorage();
                                if (storage instanceof unnamed.LocalPack) {
                                    ((unnamed.LocalPack) storage).delete(this);
                                } else {
                                    ((unnamed.LocalModelSpec) storage).deleteModel(this);
                                }
                                setEnabled.invoke(this, Boolean.FALSE);
                            }).show();
                    return null;
                });
    }

    @Override
    public final void onDestroy() {
        if (prefsListener != null) {
            settings.prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        }
        super.onDestroy();
    }

    /** Re-reads the online services, whose status follows the offline model settings. */
    public final void refreshModelRows() {
        if (onlineController != null) {
            onlineController.refresh();
        }
    }
}
