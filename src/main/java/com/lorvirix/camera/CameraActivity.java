package com.lorvirix.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.lorvirix.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import unnamed.AppSettings;
import unnamed.CameraAction;
import unnamed.CameraOverlayController;
import unnamed.TooltipPresenter;
import unnamed.CameraProvider;
import unnamed.CameraProviderHolder;
import unnamed.CameraSession2;
import unnamed.CameraSessionHost;
import unnamed.CameraState;
import unnamed.ChainedFuture;
import unnamed.ForwardingListener;
import unnamed.FrameInput;
import unnamed.HostActivity;
import unnamed.LifecycleScopes;
import unnamed.OverlayPopup;
import unnamed.TaskRunnable2;
import unnamed.ThemeUtilsKt;

/**
 * Camera mode: the camera preview with recognized text translated or annotated over it; a frame
 * can be frozen for review. Needs the CAMERA permission, asked for on start.
 */
public final class CameraActivity extends HostActivity {
    public static final int INIT_MARKER = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int $stable = 8;

    public AppSettings settings;
    public PreviewView previewView;
    public CameraSessionHost cameraSession;
    /**
     * The session running the analysis (cameraSession under the name the OCR prompts read).
     */
    public CameraSession2 session;
    public CameraOverlayController cameraOverlay;
    public CameraOverlayController overlayController;
    public OverlayPopup overlayPopup;
    public OverlayPopup slowOcrPrompt;
    public Job analysisJob;
    public boolean permissionPermanentlyDenied;
    public final ActivityResultLauncher permissionLauncher;

    public CameraActivity() {
        // Registered while the activity is constructed, before onCreate runs.
        this.permissionLauncher = registerForResult(new ActivityResultContracts.RequestPermission(), new ForwardingListener(5, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeUtilsKt.setActivityTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // FLAG_KEEP_SCREEN_ON while the camera runs.
        getWindow().addFlags(128);
        this.settings = new AppSettings(this);
        this.previewView = (PreviewView) findViewById(R.id.cameraPreview);
        CoroutineScope scope = LifecycleScopes.get(this);
        FrameLayout overlayHost = (FrameLayout) findViewById(R.id.cameraOverlayHost);
        CameraSession2 session = new CameraSession2(this, scope, overlayHost, null);
        this.cameraSession = session;
        this.session = session;
        CameraOverlayController controller = new CameraOverlayController(this, this.cameraSession,
                (ImageButton) findViewById(R.id.cameraBack),
                (ImageButton) findViewById(R.id.cameraPlayPause),
                (ImageButton) findViewById(R.id.cameraScan),
                (ImageButton) findViewById(R.id.cameraClose),
                findViewById(R.id.cameraControls),
                (ImageView) findViewById(R.id.cameraFrozenImage),
                (ViewGroup) findViewById(R.id.cameraPanelHost),
                new TooltipPresenter(this, overlayHost, (FrameLayout) findViewById(R.id.cameraControls)),
                new CameraAction(this, 7));
        this.cameraOverlay = controller;
        this.overlayController = controller;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            this.permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    public final void onDestroy() {
        Job job = this.analysisJob;
        if (job != null) {
            job.cancel(null);
        }
        this.analysisJob = null;
        OverlayPopup popup = this.overlayPopup;
        if (popup != null) {
            popup.release();
        }
        this.overlayPopup = null;
        super.onDestroy();
    }

    public final AppSettings getSettings() {
        AppSettings current = this.settings;
        if (current == null) {
            current = new AppSettings(this);
            this.settings = current;
        }
        return current;
    }

    public final AppSettings getPrefs() {
        return getSettings();
    }

    /**
     * Gets the camera provider; TaskRunnable2 (kind 9) binds the camera once it is there.
     */
    public final void startCamera() {
        ChainedFuture providerFuture = CameraProviderHolder.getInstance(this);
        providerFuture.addListener(new TaskRunnable2(9, this, providerFuture), ContextCompat.getMainExecutor(this));
    }

    /**
     * Binds the preview and the frame analysis to this activity's lifecycle, then starts the
     * analysis.
     */
    public final void bindCamera(CameraProvider provider) {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
        // The first-commit frame listener (kind 6) reads each frame on the session's executor.
        ImageAnalysis analysis = new ImageAnalysis.Builder().build();
        ForwardingListener frameListener = new ForwardingListener(6, this.cameraSession);
        analysis.setAnalyzer(this.cameraSession.getExecutor(), image -> frameListener.onFrame((FrameInput) image));
        provider.unbindAll();
        provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, new UseCase[]{preview, analysis});
        Job job = this.analysisJob;
        if (job != null) {
            job.cancel(null);
        }
        this.analysisJob = startAnalysis();
    }

    /**
     * Lets the session read the camera frames again (with the OCR engine the settings choose now);
     * its job is the analysis.
     */
    public final Job startAnalysis() {
        CameraSessionHost host = this.cameraSession;
        host.setStopped(false);
        host.running = true;
        return host.getJob();
    }

    /**
     * Freezes the current frame for review, or returns to the live preview.
     */
    public final void setFrozen(boolean frozen) {
        CameraSessionHost host = this.cameraSession;
        host.state = frozen ? CameraState.FROZEN : CameraState.LIVE;
        // Leaving the review goes back to the live preview, also after a scan taken while paused.
        if (!frozen) {
            host.setPaused(false);
        }
        CameraOverlayController controller = this.cameraOverlay;
        if (controller != null) {
            controller.updateControls();
        }
    }

    /**
     * The camera permission was refused: says so, and after a permanent refusal offers the app's
     * settings, where it can be granted.
     */
    public final void showPermissionDenied() {
        Toast.makeText(this, R.string.camera_unavailable, Toast.LENGTH_LONG).show();
        if (this.permissionPermanentlyDenied) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
        }
        finish();
    }
}
