package com.lorvirix.capture;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvirix.CaptureService;

import unnamed.MediaProjectionController;

/**
 * Shows the system's screen-capture consent and hands the answer to the capture session whose
 * request (extra com.lorvirix.capture.CONSENT_REQUEST_ID) started it.
 */
public final class MediaProjectionConsentActivity extends AppCompatActivity {
    public static final int $stable = 8;

    public String requestId;
    public boolean isHidden;
    public boolean resultHandled;
    public ActivityResultLauncher<Intent> consentLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestId = getIntent().getStringExtra("com.lorvirix.capture.CONSENT_REQUEST_ID");
        this.consentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            handleResult(result.getData(), result.getResultCode());
            finish();
        });
        MediaProjectionController controller = controller();
        if (controller != null) {
            controller.setConsentActivity(this);
        }
        if (savedInstanceState == null) {
            MediaProjectionManager manager = getSystemService(MediaProjectionManager.class);
            this.consentLauncher.launch(manager.createScreenCaptureIntent());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.isHidden = false;
    }

    @Override
    public void onStop() {
        this.isHidden = true;
        super.onStop();
    }

    public final MediaProjectionController controller() {
        CaptureService service = CaptureService.instance;
        if (service == null) {
            return null;
        }
        return service.captureSession();
    }

    /**
     * Passes the result on once, and only to the request this activity was started for.
     */
    public final void handleResult(Intent data, int resultCode) {
        if (this.resultHandled) {
            return;
        }
        this.resultHandled = true;
        MediaProjectionController controller = controller();
        if (controller == null) {
            return;
        }
        String current = controller.getConsentRequestId();
        if (current != null && !current.equals(this.requestId)) {
            return;
        }
        controller.onConsentResult(data, resultCode);
    }
}
