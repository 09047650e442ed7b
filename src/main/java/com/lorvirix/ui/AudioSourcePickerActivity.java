package com.lorvirix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.appbar.MaterialToolbar;

import com.lorvirix.R;

import java.util.List;

import unnamed.AudioCandidate;
import unnamed.AudioSource;
import unnamed.BaseLayoutActivity;
import unnamed.CaptureLifecycleHelper;
import unnamed.Category2;
import unnamed.ModelSourceProvider;
import unnamed.MultiActionClickListener;
import unnamed.PickedClip;
import unnamed.Repository2;
import unnamed.SelectedSource;
import unnamed.SettingsSectionBuilder;
import unnamed.SourceSelection;
import unnamed.ForwardingListener;
import unnamed.Transformer;
import unnamed.x2;

/**
 * Lets the user pick where the audio of a word or sentence comes from. The pick is returned
 * through the extras picked_source, picked_key, picked_locator and picked_attribution.
 */
public final class AudioSourcePickerActivity extends BaseLayoutActivity implements SourceSelection {

    public static final int DEFAULT_MODE = 0;
    public static final int REQUEST_CODE = DEFAULT_MODE;

    public final int layoutId = R.layout.activity_audio_source_picker;
    /** Runs once with the answer of the pending RECORD_AUDIO request. */
    public Transformer pendingPermissionCallback;
    public final x2 permissionLauncher;
    /** The source groups and their clips; it keeps the pick. */
    public SettingsSectionBuilder builder;

    public AudioSourcePickerActivity() {
        ForwardingListener permissionResult = new ForwardingListener(3, this);
        permissionLauncher = new x2(registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> permissionResult.a(granted)));
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        setResult(RESULT_CANCELED);
        // AudioSourceIntents.create's extras, as its caller fills them: the text to voice, its word,
        // whether it is a word, and the sentence around it.
        Intent intent = getIntent();
        Category2 language = CaptureLifecycleHelper.findLanguageByTag(intent.getStringExtra("extra_source_lang"));
        Repository2 request = new Repository2(intent.getStringExtra("extra_device_id"), intent.getStringExtra("extra_device_name"),
                intent.getBooleanExtra("extra_enabled", true), intent.getStringExtra("extra_origin"),
                language != null ? language : Category2.JA, null, null, null, null);
        builder = new SettingsSectionBuilder(this, LifecycleOwnerKt.getLifecycleScope(this), request, null);
        builder.renderGroups((LinearLayout) findViewById(R.id.sourceList));
        // Leaving the picker returns what is picked.
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new MultiActionClickListener(7, this, this));
    }

    /** The picked clip, or null when none is picked. */
    @Override
    public final AudioSource getSelected() {
        if (!(builder.createConfig() instanceof SelectedSource)) {
            return null;
        }
        SelectedSource picked = (SelectedSource) builder.createConfig();
        String locator = null;
        List choices = (List) ((java.util.HashMap) builder.choices).get(picked.sourceId);
        for (Object choice : choices != null ? choices : List.of()) {
            if (((AudioCandidate) choice).key.equals(picked.choiceId)) {
                locator = ((AudioCandidate) choice).locator;
            }
        }
        return new PickedClip(ModelSourceProvider.forSourceId(picked.sourceId), picked.choiceId, locator, picked.attribution);
    }
}
