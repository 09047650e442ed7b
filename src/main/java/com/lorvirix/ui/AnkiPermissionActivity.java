package com.lorvirix.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lorvirix.R;

import java.lang.ref.WeakReference;

import unnamed.ActivityFinisher;
import unnamed.ForwardingListener;
import unnamed.HostActivity;
import unnamed.PermissionActivityAction;

/**
 * Asks for AnkiDroid's database permission before a word card is added, then hands the word's
 * extras on to the review screen. A denial ends here with a toast.
 */
public final class AnkiPermissionActivity extends HostActivity {

    public static final ActivityFinisher Companion = new ActivityFinisher();
    public static final ActivityFinisher activityHolder = Companion;

    public final ActivityResultLauncher permissionLauncher;

    public AnkiPermissionActivity() {
        ForwardingListener callback = new ForwardingListener(0, this);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> callback.a(granted));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHolder.activityRef = new WeakReference(this);
        if (savedInstanceState != null) {
            return;
        }
        String permission = "com.ichi2.anki.permission.READ_WRITE_DATABASE";
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted();
        } else if (shouldShowRequestPermissionRationale(permission)) {
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.anki_permission_rationale_title)
                    .setMessage(R.string.anki_permission_rationale_message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> new PermissionActivityAction(this, 1).a())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> new PermissionActivityAction(this, 0).a())
                    .setOnCancelListener(dialog -> new PermissionActivityAction(this, 0).a())
                    .show();
        } else {
            permissionLauncher.launch(permission);
        }
    }

    @Override
    public final void onDestroy() {
        if (activityHolder.activityRef != null && activityHolder.activityRef.get() == this) {
            activityHolder.activityRef = null;
        }
        super.onDestroy();
    }

    public final void onPermissionGranted() {
        Intent intent = new Intent(this, WordAnkiReviewActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
