/*
 * Camera preview use case. Once a surface provider is set and a spec with a resolution is
 * attached, configureSession releases earlier resources, builds a ClosableEntry processor, creates
 * a SurfaceRequest from it and hands that request to the provider on the executor. It then builds
 * the session through PullSocketManager with frame rate, mode and implementation options, adds the
 * request's output surface only when a provider exists, and publishes one session config. Spec,
 * implementation-option and crop-rect updates rerun parts of this path. releaseResources, also
 * used by onUnbind, closes what configureSession opened. setSurfaceProvider and configureSession
 * must run on the main thread.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A use case that hands a {@link SurfaceRequest} to a surface provider for displaying a preview.
 */
public final class PreviewUseCase extends CameraUseCase
{

    public static final PreviewDefaults DEFAULT_OPTIONS = new PreviewDefaults();

    // Default executor on which surface requests are handed to the provider.
    public static final MainExecutor DEFAULT_CONFIG = SingletonAccessors.getMainHandlerDispatcher();

    /**
     * Created anew by each configureSession and null after releaseResources; it produces the
     * SurfaceRequest and receives transform updates.
     */
    public ClosableEntry processor;

    public SurfaceRequest request;

    public SessionSurface deferrableSurface;

    /**
     * Kept after configureSession so onImplementationOptionsUpdated can add options and rebuild;
     * that method needs a prior configureSession.
     */
    public PullSocketManager pipeline;

    /**
     * Error listener installed on the session builder; replaced on each configuration.
     */
    public SessionErrorListener releaser;

    public ImageReleaser surfaceProvider;

    /**
     * Set to DEFAULT_CONFIG whenever a non-null provider is set.
     */
    public Executor executor;

    public PreviewUseCase(RequestParams params) {
        super(params);
    }

    /**
     * Closes releaser, surface and processor in that order and nulls each, so a repeat call finds
     * nothing to close.
     */
    public final void releaseResources() {
        if (releaser != null) {
            releaser.close();
            releaser = null;
        }
        if (deferrableSurface != null) {
            deferrableSurface.close();
            deferrableSurface = null;
        }
        if (processor != null) {
            processor.release();
            processor = null;
        }
        request = null;
    }

    @Override
    public final RequestParams getDefaultConfig(boolean applyDefaultConfig, ConfigFactory factory) {
        RequestParams defaults = PreviewDefaults.DEFAULT_CONFIG;
        // Looks up the stored config for this capture type, and with applyDefaultConfig merges the
        // defaults in; null is returned when no config results.
        Config capturedConfig = factory.getConfig(defaults.getCaptureType(), 1);

        if (applyDefaultConfig) {
            capturedConfig = Config.mergeConfigs(capturedConfig, defaults);
        }

        if (capturedConfig == null) {
            return null;
        }
        ConfigBuilder builder = getConfigBuilder(capturedConfig);
        return new PreviewConfig(OptionBundle.from(builder.options));
    }

    @Override
    public final ConfigBuilder getConfigBuilder(Config config) {
        return new ConfigBuilder(MutableOptions.from(config), 5);
    }

    @Override
    public final Set<Integer> getSupportedEffectTargets() {
        // A fresh set each call, holding only target 1.
        Set<Integer> set = new HashSet<>();
        set.add(1);
        return set;
    }

    /**
     * Sets the {@link ImageReleaser} which receives the {@link SurfaceRequest}
     * for displaying a preview. Passing null detaches the provider.
     */
    public final void setSurfaceProvider(ImageReleaser surfaceProvider) {
        MainThreadPoster.checkMainThread();
        // Detaching only clears the provider, sets state 2 and notifies; session resources stay
        // until reconfigured or unbound.
        if (surfaceProvider == null) {
            this.surfaceProvider = null;
            state = 2;
            notifyState();
        } else {
            this.surfaceProvider = surfaceProvider;
            this.executor = DEFAULT_CONFIG;

            Callback suggestedResolution = this.attachedSpec;
            Size bufferSize = suggestedResolution != null ? suggestedResolution.resolution : null;
            // Reconfigures right away only when an attached spec carries a resolution; otherwise
            // the session is built when onSuggestedSpecUpdated delivers a spec.
            if (bufferSize != null) {
                configureSession((PreviewConfig) currentConfig, this.attachedSpec);
                notifyReset();
            }

            notifyActive();
        }
    }

    /**
     * Configures session with the passed current {@link Callback}.
     */
    public final void configureSession(PreviewConfig config, Callback callback) {
        // Fallback value for edge and surface options the config lacks.
        Integer defaultMode = -1;
        MainThreadPoster.checkMainThread();
        CameraHandle camera = getCamera();
        Objects.requireNonNull(camera);
        releaseResources(); // Release the pre-existing session resources.
        // Holds once releaseResources has nulled processor.
        StateChecks.checkState(null, processor == null);

        Matrix sensorToBuffer = sensorToBufferMatrix;
        boolean hasTransform = camera.hasTransform();
        Size maxSize = callback.resolution;
        Rect cropRect = this.viewPortCropRect;
        // Without a view port rect the whole buffer is used, e.g. 1920x1080 gives Rect(0, 0, 1920,
        // 1080); with neither, requireNonNull throws.
        if (cropRect == null) {
            cropRect = maxSize != null
                    ? new Rect(0, 0, maxSize.getWidth(), maxSize.getHeight())
                    : null;
        }
        Objects.requireNonNull(cropRect);

        int relativeRotation = getRelativeRotation(camera, isMirroringRequired(camera));
        ReadableOptions options = (OutputConfig) currentConfig;
        ConfigOption edgeOption = OutputConfig.EDGE_OPTION;
        int edgeMode = (Integer) options.getOrDefault(edgeOption, defaultMode);
        // True only when the camera has a transform and mirroring is required.
        boolean sendUpTransformationInfo = camera.hasTransform() && isMirroringRequired(camera);

        ClosableEntry entry = new ClosableEntry(
                1,
                34,
                callback,
                sensorToBuffer,
                hasTransform,
                cropRect,
                relativeRotation,
                edgeMode,
                sendUpTransformationInfo);
        this.processor = entry;

        UseCaseTask listen = new UseCaseTask(13, this);
        MainThreadPoster.checkMainThread();
        // Fails on a closed entry before the listener is added; the UseCaseTask registered here is
        // held in the entry's invalidatedListeners.
        entry.checkNotClosed();
        entry.invalidatedListeners.add(listen);

        // The request's output surface is kept so releaseResources can close it and the session
        // can attach it.
        request = processor.createSurfaceRequest(camera, true);
        deferrableSurface = request.outputSurface;

        // Send the surface request to the provider.
        if (surfaceProvider != null) {
            CameraHandle cameraFinal = getCamera();
            ClosableEntry processorFinal = processor;
            if (cameraFinal != null && processorFinal != null) {
                // Rotation and edge mode are recomputed from the final camera and pushed to the
                // processor on the main thread.
                int surfaceOutputRotationDegrees =
                        getRelativeRotation(cameraFinal, isMirroringRequired(cameraFinal));
                int mode = (Integer) ((OutputConfig) currentConfig).getOrDefault(edgeOption, defaultMode);
                MainThreadPoster.runOnMain(new TransformUpdate(processorFinal, surfaceOutputRotationDegrees, mode));
            }

            ImageReleaser surfaceProviderFinal = surfaceProvider;
            Objects.requireNonNull(surfaceProviderFinal);
            SurfaceRequest requestFinal = request;
            Objects.requireNonNull(requestFinal);

            // The provider receives the request on executor, not on the calling thread.
            executor.execute(new RequestDispatch(3, surfaceProviderFinal, requestFinal));
        }

        PullSocketManager builder = PullSocketManager.createFrom(config, callback.resolution);
        CaptureBuilder captureBuilder = builder.captureBuilder;
        Range frameRateRange = callback.frameRateRange;
        ((MutableOptions) captureBuilder.options).insertOption(CaptureOptions.FRAME_RATE_RANGE, frameRateRange);
        int modeOption = config.getModeOption();
        // A mode of 0 is not inserted into the capture options.
        if (modeOption != 0) {
            Integer modeValue = modeOption;
            ((MutableOptions) captureBuilder.options).insertOption(RequestParams.MODE_OPTION, modeValue);
        }
        Config implementationOptions = callback.implementationOptions;
        if (implementationOptions != null) {
            captureBuilder.addImplementationOptions(implementationOptions);
        }

        // Without a provider the session gets no output surface for the preview.
        if (surfaceProvider != null) {
            builder.addSurface(
                    deferrableSurface,
                    callback.dynamicRange,
                    (Integer) ((OutputConfig) currentConfig).getOrDefault(OutputConfig.SURFACE_OPTION, defaultMode));
        }
        if (releaser != null) {
            releaser.close();
        }
        // The new listener is wired into the builder so session errors reach this use case through
        // UseCaseErrorCallback.
        SessionErrorListener localReleaser = new SessionErrorListener(new UseCaseErrorCallback(3, this));
        releaser = localReleaser;
        builder.errorListener = localReleaser;
        pipeline = builder;

        List configs = new ArrayList<>(1);
        configs.add(Objects.requireNonNull(pipeline.build()));
        // Publishes a single, unmodifiable session config.
        updateSessionConfigs(Collections.unmodifiableList(configs));
    }

    @Override
    public final RequestParams onMergeConfig(CameraDetails cameraInfo, ConfigBuilder builder) {
        builder.getMutableConfig().insertOption(InputFormatOptions.INPUT_FORMAT, 34);
        return builder.buildConfig();
    }

    @Override
    public final Callback onSuggestedSpecUpdated(Callback bufferRes, Callback suggestedResolutionEvent) {
        // Each new spec triggers a full reconfiguration; the spec is returned unchanged.
        configureSession((PreviewConfig) currentConfig, bufferRes);
        return bufferRes;
    }

    @Override
    public final void onUnbind() {
        releaseResources();
    }

    @Override
    public final String toString() {
        return "Preview:".concat(getName());
    }

    @Override
    public final Callback onImplementationOptionsUpdated(Config implementationOptions) {
        // Throws if configureSession has not yet built pipeline. After rebuilding, it returns a
        // copy of the attached spec carrying the new implementation options.
        pipeline.addImplementationOptions(implementationOptions);
        List configs = new ArrayList<>(1);
        configs.add(Objects.requireNonNull(pipeline.build()));
        updateSessionConfigs(Collections.unmodifiableList(configs));
        TranslationController specBuilder = attachedSpec.toBuilder();
        specBuilder.pendingQueue = implementationOptions;
        return specBuilder.buildResolution();
    }

    @Override
    public final void setViewPortCropRect(Rect cropRect) {
        this.viewPortCropRect = cropRect;
        CameraHandle cameraInternal = getCamera();
        ClosableEntry processorFinal = processor;

        // The rect is stored for the next configureSession. Only rotation and edge mode are pushed
        // now, and only when a camera and processor exist.
        if (cameraInternal != null && processorFinal != null) {
            int surfaceOutputRotationDegrees =
                    getRelativeRotation(cameraInternal, isMirroringRequired(cameraInternal));
            int mode = (Integer) ((OutputConfig) currentConfig).getOrDefault(OutputConfig.EDGE_OPTION, -1);
            MainThreadPoster.runOnMain(new TransformUpdate(processorFinal, surfaceOutputRotationDegrees, mode));
        }
    }
}
