package com.lorvirix.ui;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import com.lorvirix.R;

import unnamed.BaseLayoutActivity;
import unnamed.ForwardingListener;
import unnamed.Transformer;
import unnamed.x2;

/**
 * Lets the user pick where the audio of a word or sentence comes from. The pick is returned
 * through the extras picked_source, picked_key, picked_locator and picked_attribution.
 */
public final class AudioSourcePickerActivity extends BaseLayoutActivity {

    public static final int DEFAULT_MODE = 0;
    public static final int REQUEST_CODE = DEFAULT_MODE;

    public final int layoutId = R.layout.activity_audio_source_picker;
    /** Runs once with the answer of the pending RECORD_AUDIO request. */
    public Transformer pendingPermissionCallback;
    public final x2 permissionLauncher;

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
    }
}
