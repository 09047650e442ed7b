package com.lorvirix.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvirix.R;

import unnamed.AnkiDeckApi;
import unnamed.BaseLayoutActivity;
import unnamed.ForwardingListener;
import unnamed.LlmPromptClickListener;
import unnamed.PromptKind;

/** Edits one of the three LLM prompts; the extra prompt_kind holds the PromptKind name. */
public final class LlmPromptEditorActivity extends BaseLayoutActivity {

    public static final int CLASS_MARKER = 0;
    public static int $stable;

    /** Preference keys by PromptKind ordinal. */
    public static final String[] PREF_KEYS = {"llm_system_prompt", "llm_translation_prompt", "llm_batch_prompt"};

    public final int layoutId = R.layout.activity_llm_prompt_editor;
    public AnkiDeckApi settings;
    public PromptKind kind;
    public EditText etPrompt;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        settings = new AnkiDeckApi(this);
        kind = PromptKind.valueOf(getIntent().getStringExtra("prompt_kind"));
        MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_llm_prompt_editor);
        ForwardingListener menuListener = new ForwardingListener(11, this);
        toolbar.setOnMenuItemClickListener(menuListener::onMenuItemClick);
        etPrompt = (EditText) findViewById(R.id.etPrompt);
        String stored = settings.prefs.getString(PREF_KEYS[kind.ordinal()], null);
        etPrompt.setText(stored != null ? stored : kind.defaultText);
        findViewById(R.id.btnSave).setOnClickListener(new LlmPromptClickListener(this, 1));
    }

    public final void onResetClicked() {
        etPrompt.setText(kind.defaultText);
    }

    public final void onPromptChanged() {
        // The reset action is offered only while the text differs from the default.
        MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.action_reset)
                .setVisible(!kind.defaultText.equals(etPrompt.getText().toString()));
    }

    /** Saves the text after the user confirmed the warnings. */
    public final void applyPrompt(String prompt) {
        savePrompt(prompt);
    }

    /** A prompt equal to the default is stored as no override. */
    public final void savePrompt(String prompt) {
        String key = PREF_KEYS[kind.ordinal()];
        if (kind.defaultText.equals(prompt)) {
            settings.prefs.edit().remove(key).apply();
        } else {
            settings.prefs.edit().putString(key, prompt).apply();
        }
        finish();
    }
}
