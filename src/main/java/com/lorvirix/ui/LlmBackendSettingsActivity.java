package com.lorvirix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvirix.R;

import unnamed.BackendChoice;
import unnamed.ServiceInstance;
import unnamed.BackendRegistry;
import unnamed.ErrorThrowers;
import unnamed.HostActivity;
import unnamed.KeyRequirement;
import unnamed.LlmBackendSettingsClickListener;
import unnamed.LlmProvider;
import unnamed.LongClickActionHandler;
import unnamed.ModelConfig;
import unnamed.MultiActionClickListener;
import unnamed.OnlineServiceStore;
import unnamed.OperationHelper;
import unnamed.ProviderConfigs;
import unnamed.ProviderLabels;
import unnamed.ResultMessages;
import unnamed.ServiceInstance;
import unnamed.ThemeUtilsKt;
import unnamed.ThinkingMode;
import com.google.android.material.materialswitch.MaterialSwitch;
import unnamed.TranslationBackend;
import unnamed.ViewListeners;

/** Provider, base URL, API key and thinking mode of one LLM service instance (extra instance_id). */
public final class LlmBackendSettingsActivity extends HostActivity {

    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int classMarker = 0;
    /** Group of the provider menu items. */
    public static final int MENU_GROUP = 0;

    public String instanceId;
    public TranslationBackend type;
    public ModelConfig config;
    public LlmProvider selectedProvider;
    public BackendChoice selectedChoice;
    public ThinkingMode thinkingMode;
    public MaterialToolbar toolbar;
    public EditText etApiKey;
    public MaterialSwitch switchThinking;
    public MaterialButton btnSave;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeUtilsKt.setActivityTheme(this);
        ThemeUtilsKt.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_llm_backend_settings);
        ViewListeners.setOnApplyInsets(findViewById(android.R.id.content), new ErrorThrowers(19));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new LlmBackendSettingsClickListener(this, 0));

        instanceId = getIntent().getStringExtra("instance_id");
        if (instanceId == null) {
            OperationHelper.fail("LlmBackendSettingsActivity launched without EXTRA_INSTANCE_ID");
            return;
        }
        ServiceInstance instance = OnlineServiceStore.findInstance(instanceId);
        if (instance != null) {
            type = instance.backend;
            selectedProvider = instance.provider;
        } else {
            // A new instance: the add-service screen names the type and, for presets, the provider.
            String serviceType = getIntent().getStringExtra("service_type");
            String preset = getIntent().getStringExtra("openai_preset");
            type = serviceType != null ? TranslationBackend.valueOf(serviceType) : TranslationBackend.OPENAI;
            selectedProvider = preset != null ? LlmProvider.valueOf(preset) : null;
        }
        config = ProviderConfigs.resolve(this, instanceId, type, selectedProvider);
        toolbar.setTitle(config.title);

        View rowProvider = findViewById(R.id.rowProvider);
        ((TextView) rowProvider.findViewById(R.id.tvRowTitle)).setText(getString(R.string.llm_backend_provider_title));
        ((TextView) rowProvider.findViewById(R.id.tvRowValue)).setText(ProviderLabels.label(this, selectedProvider));
        rowProvider.setOnClickListener(new MultiActionClickListener(10, this, rowProvider));

        EditText etBaseUrl = findViewById(R.id.etBaseUrl);
        if (instance != null && instance.customUrl != null) {
            etBaseUrl.setText(instance.customUrl);
        }

        etApiKey = findViewById(R.id.etApiKey);
        etApiKey.setHint(config.keyHint);
        etApiKey.setText(OnlineServiceStore.loadKey(instanceId));
        bindKeyLink(findViewById(R.id.rowGetKeyLink));

        switchThinking = findViewById(R.id.switchThinking);
        thinkingMode = ThinkingMode.OFF;
        findViewById(R.id.rowThinking).setOnClickListener(new LlmBackendSettingsClickListener(this, 3));

        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new LlmBackendSettingsClickListener(this, 1));
        updateKeyRow();
    }

    /** The provider picked in the menu, also read and set as provider. */
    public final LlmProvider getProvider() {
        return selectedProvider;
    }

    public final void setProvider(LlmProvider provider) {
        selectedProvider = provider;
    }

    /** The row that opens the provider's key page; a long press copies its address. */
    public final void bindKeyLink(View row) {
        ((TextView) row.findViewById(R.id.tvRowTitle)).setText(getString(R.string.llm_backend_get_key_title));
        row.setOnClickListener(new LlmBackendSettingsClickListener(this, 2));
        row.setOnLongClickListener(new LongClickActionHandler(3, this));
    }

    /** The base URL field is shown only for a custom provider. */
    public final void updateKeyRow() {
        boolean custom = config.allowsCustomBaseUrl && selectedProvider == LlmProvider.CUSTOM;
        findViewById(R.id.etBaseUrl).setVisibility(custom ? View.VISIBLE : View.GONE);
        etApiKey.setVisibility(config.keyRequirement == KeyRequirement.NONE ? View.GONE : View.VISIBLE);
    }

    /** The model row, where the layout has one, shows the model stored for this instance. */
    public final void updateModelRow() {
        View row = findViewById(R.id.rowModel);
        if (row == null) {
            return;
        }
        ServiceInstance instance = OnlineServiceStore.findInstance(instanceId);
        ((TextView) row.findViewById(R.id.tvRowValue)).setText(instance != null ? instance.model : null);
    }

    /** Save is offered once a required key has been entered. */
    public final void updateSaveState() {
        boolean keyMissing = config.keyRequirement != KeyRequirement.NONE
                && etApiKey.getText().toString().trim().isEmpty();
        btnSave.setEnabled(!keyMissing);
    }

    public final void setSaving(boolean saving) {
        btnSave.setEnabled(!saving);
        etApiKey.setEnabled(!saving);
    }

    /** The message shown once the settings are stored; an entry that exists was updated. */
    public final String buildResultMessage(ServiceInstance entry, boolean keyless) {
        return getString(entry != null || keyless ? R.string.llm_backend_saved : R.string.llm_backend_added, config.title);
    }

    /** Runs when the key has been stored: reports the result and closes the screen. */
    public final void applyChanges() {
        setSaving(false);
        ResultMessages.show(this, buildResultMessage(BackendRegistry.find(instanceId), false), "");
        finish();
    }
}
