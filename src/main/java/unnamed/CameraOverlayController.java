package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirix.R;
import com.lorvirix.camera.CameraActivity;

/** Controls the buttons overlaid on the camera preview and the frozen review panel. */
public final class CameraOverlayController {

    public final CameraActivity activity;
    public final CameraSessionHost viewModel;

    // ── Overlaid elements ──
    public final android.widget.ImageButton backButton, playPauseButton, scanButton;
    public final android.widget.ImageButton closeButton;
    public final View controlsContainer;
    public final android.widget.ImageView previewImage;
    public final CameraAction overlayView;

    public final AppSettings prefs;

    // ── Internal state ──
    public Bitmap lastFrame;
    public long lastCaptureTime;
    public CameraState mode = CameraState.LIVE;
    public boolean boxesEnabled;
    public boolean wasPaused;
    public boolean reviewShown;

    public final FrozenReviewPanel cameraSession;
    public int lastRotation = -1;
    // A captured frame that arrives while this is set is dropped.
    public boolean paused;
    // Set from the first captured frame until the review closes; lastRotation is the orientation
    // to go back to.
    public boolean analysisPending;

    /**
     * Assigns every field before registering listeners and calling updateControls, so the buttons
     * show the host's state before the first tap.
     */
    public CameraOverlayController(CameraActivity activity,
                               CameraSessionHost viewModel,
                               android.widget.ImageButton backButton,
                               android.widget.ImageButton playPauseButton,
                               android.widget.ImageButton scanButton,
                               android.widget.ImageButton closeButton,
                               View controlsContainer,
                               android.widget.ImageView previewImage,
                               ViewGroup confirmBar,
                               TooltipPresenter tooltipHelper,
                               CameraAction overlayView) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.backButton = backButton;
        this.playPauseButton = playPauseButton;
        this.scanButton = scanButton;
        this.closeButton = closeButton;
        this.controlsContainer = controlsContainer;
        this.previewImage = previewImage;
        this.overlayView = overlayView;
        this.prefs = new AppSettings(activity);

        // This must be built before updateControls runs at the end of the constructor, because
        // updateControls reads its active flag.
        this.cameraSession = new FrozenReviewPanel(
                activity,
                confirmBar,
                tooltipHelper,
                new PosturePreferences(this),
                new DisplayCallback(this, 0),
                new PosturePreferences(this),
                new PosturePreferences(this),
                SettingsStore.CAMERA,
                true,
                ScaleMode.FILL,
                OverlayMode.CAMERA,
                new ViewUpdateCallback(this, 0),
                new ViewUpdateCallback(this, 1),
                new ViewUpdateCallback(this, 2),
                new DisplayCallback(this, 1),
                new DisplayCallback(this, 2),
                new DisplayCallback(this, 3),
                new DisplayCallback(this, 4)
        );

        // Register button actions
        playPauseButton.setOnClickListener(new CameraButtonListener(this, 0));

        scanButton.setOnTouchListener(new TouchRouter(0, this));
        scanButton.setOnClickListener(new CameraButtonListener(this, 1));

        backButton.setOnClickListener(new CameraButtonListener(this, 2));

        closeButton.setOnClickListener(new CameraButtonListener(this, 3));

        // Set initial button state
        updateControls();
    }

    // ── State queries ──

    public final boolean isFrozen() {
        return viewModel.state == CameraState.FROZEN;
    }

    // ── Button update (conditional per state) ──

    public final void updateControls() {
        // Reads the host's state rather than the mode field; mode only records the state at the
        // last capture request.
        CameraState currentMode = viewModel.state;
        boolean isFrozen = currentMode == CameraState.FROZEN;
        boolean panelActive = cameraSession.overlay != null;

        // Back/Close
        backButton.setImageResource(isFrozen ? R.drawable.ic_close : R.drawable.ic_arrow_back);
        backButton.setContentDescription(backButton.getContext().getString(isFrozen ? R.string.camera_close_cd : R.string.camera_back_cd));
        // Hide the buttons while the panel is active
        backButton.setVisibility(panelActive ? View.GONE : View.VISIBLE);

        // Hidden whenever the panel is active, whatever the camera state, so no capture controls
        // show over the panel.
        controlsContainer.setVisibility(panelActive ? View.GONE : View.VISIBLE);

        // Close button — visible in frozen, hidden in live/paused
        closeButton.setVisibility(isFrozen ? View.VISIBLE : View.GONE);

        // Play button
        playPauseButton.setVisibility(isFrozen ? View.GONE : View.VISIBLE);
        // Only PAUSED shows the play icon; LIVE shows pause.
        playPauseButton.setImageResource(
            currentMode == CameraState.PAUSED ? R.drawable.ic_play : R.drawable.ic_pause);
        playPauseButton.setContentDescription(playPauseButton.getContext().getString(
            currentMode == CameraState.PAUSED ? R.string.camera_play_cd : R.string.camera_pause_cd));

        // Scan button
        scanButton.setVisibility(isFrozen ? View.GONE : View.VISIBLE);
        // requestCapture also disables this button; calling this method in a non-frozen state
        // turns it back on.
        scanButton.setEnabled(!isFrozen);
    }

    // ── Capture entry point ──

    /** Queues a capture on the session host unless one is pending or the view is frozen. */
    public final void requestCapture(long tapTime, LabelRange tapBox) {
        // Ignore the tap while a capture is pending or the view is frozen.
        if (viewModel.pendingFreeze != null) return;
        // Both guards return before any field is written, so repeated taps never overwrite the
        // queued capture's settings.
        if (viewModel.state == CameraState.FROZEN) return;

        // Remembers the state at request time, which may be LIVE or PAUSED but never FROZEN.
        mode = viewModel.state;

        // A tap box forces boxes whatever the preference (true when unset), but either way the
        // host needs a region overlay with visible regions.
        boolean captureBoxes = (tapBox != null || prefs.preferences.getBoolean("camera_boxes_enabled", true))
                && viewModel.overlayView != null && viewModel.overlayView.getHasVisibleRegions();

        // Disabled before queuing so a second tap can't reach this method through the button.
        scanButton.setEnabled(false);

        CameraSessionHost host = viewModel;
        BinaryActionFunction task = new BinaryActionFunction(1, this, tapBox);
        host.translateOnFreeze = captureBoxes;
        host.freezeRequestTime = tapTime;
        // Set last, after the box flag and tap time: this is the field the first guard checks, so
        // the capture counts as pending only once its settings are written.
        host.pendingFreeze = task::invoke;
    }
}
