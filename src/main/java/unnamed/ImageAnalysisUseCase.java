/*
 * Sets up a camera use case whose frames flow from an image reader into the analyzer
 * ResourceHolder. onStreamSpecUpdated calls createPipeline, which creates the reader and adds a
 * second reader when frames need format conversion or rotation. It then wraps the reader surface
 * in a SurfaceOutput, registers an error listener and returns the SessionBuilder that is built and
 * passed to updateSessionConfigs; onStreamOptionsUpdated later reuses that stored builder. Crop
 * rectangle and sensor matrix changes are copied into the holder under its lock. onDetached closes
 * the listener and surface before detaching the holder.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.OnePixelShiftQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Use case that delivers camera frames to an analyzer, either through a blocking holder or
 * through one that keeps only the latest frame.
 */
public final class ImageAnalysisUseCase extends UseCaseBase {
    /**
     * Either PersistenceTaskHandler or LatestResourceHolder, fixed in the constructor;
     * createPipeline makes it the reader's listener and fills in its second reader, rotation and
     * transforms.
     */
    public final ResourceHolder analyzer;
    public static final ImageAnalysisSettings DEFAULT_CONFIG = new ImageAnalysisSettings();
    // monitor held while merging the config
    public final Object lock = new Object();
    public AnalyzerHandle analyzerHandle;
    // session builder of the current pipeline
    public SessionBuilder pipeline;
    // surface fed by the image reader
    public SurfaceOutput surfaceRequest;
    // error listener of the current session
    public ClosableErrorListener imageReleaser;


    /**
     * Creates a new image analysis use case from the given configuration.
     *
     * @param analysisConfig the configuration for the use case
     */
    public ImageAnalysisUseCase(AnalysisConfig analysisConfig) {
        super(analysisConfig);
        // BACKPRESSURE_MODE defaults to 0 when unset; only the value 1 selects
        // PersistenceTaskHandler, and any other value selects LatestResourceHolder.
        if(((Integer)((AnalysisConfig)this.config).retrieve(AnalysisConfig.BACKPRESSURE_MODE, Integer.valueOf(0))).intValue() == 1) {
            ResourceHolder blockingHolder = new PersistenceTaskHandler();
            this.analyzer = blockingHolder;
        } else {
            PooledExecutor defaultExecutor = SingletonAccessors.backgroundExecutor();
            // A BACKGROUND_EXECUTOR from the config wins; otherwise the shared background executor
            // is used.
            Executor executor = (Executor) analysisConfig.retrieve(BackgroundExecutorOptions.BACKGROUND_EXECUTOR, defaultExecutor);
            ResourceHolder latestHolder = new LatestResourceHolder(executor);
            this.analyzer = latestHolder;
        }

        // The holder's format and rotate flag are read from the config once, here; ROTATE_OUTPUT
        // defaults to false.
        this.analyzer.outputFormat = this.getImageMode();
        ResourceHolder holder = this.analyzer;
        ExecutorConfig currentConfig = (AnalysisConfig)this.config;
        Boolean defaultRotate = Boolean.FALSE;
        holder.rotateOutput = ((Boolean)currentConfig.retrieve(AnalysisConfig.ROTATE_OUTPUT, defaultRotate)).booleanValue();
    }

    /**
     * Must run on the main thread, as checkMainThread enforces. Each call builds a fresh reader
     * and surface and replaces the ones from the previous call.
     */
    public final SessionBuilder createPipeline(AnalysisConfig analysisConfig, Callback streamSpec) {
        MainThreadPoster.checkMainThread();
        Size resolution = streamSpec.resolution;
        PooledExecutor defaultExecutor = SingletonAccessors.backgroundExecutor();
        Executor executor = (Executor) analysisConfig.retrieve(BackgroundExecutorOptions.BACKGROUND_EXECUTOR, defaultExecutor);
        // Null check: a config that maps BACKGROUND_EXECUTOR to null fails here with
        // NullPointerException.
        executor.getClass();
        int mode = ((Integer)((AnalysisConfig)this.config).retrieve(AnalysisConfig.BACKPRESSURE_MODE, 0)).intValue();
        int rotateFlag = 1;
        // Four reader buffers by default; with backpressure mode 1 the count is QUEUE_DEPTH, which
        // is 6 when unset.
        int maxImages = 4;
        if(mode == 1) {
            maxImages = ((Integer)((AnalysisConfig)this.config).retrieve(AnalysisConfig.QUEUE_DEPTH, Integer.valueOf(6))).intValue();
        }

        CameraOption readerProviderOption = AnalysisConfig.READER_PROVIDER;
        CaptureHolder processedHolder = null;
        if(analysisConfig.retrieve(readerProviderOption, (Object)null) != null) {
            ErrorReporter3.throwClassCast();
            return null;
        }

        CaptureHolder readerHolder = new CaptureHolder(ImageReaderFactory.create(resolution.getWidth(), resolution.getHeight(), this.config.inputFormat(), maxImages));

        int swapDimensions;
        // Width and height are swapped only when ROTATE_OUTPUT is on, a camera is attached and its
        // relative rotation is 90 or 270; for example, a 640x480 stream at rotation 90 gives a
        // 480x640 output.
        if(this.getCamera() != null) {
            CameraHandle camera = this.getCamera();
            ExecutorConfig currentConfig = (AnalysisConfig)this.config;
            Boolean defaultRotate = Boolean.FALSE;
            if(((Boolean)currentConfig.retrieve(AnalysisConfig.ROTATE_OUTPUT, defaultRotate)).booleanValue() && this.getRelativeRotation(camera, false) % 180 != 0) {
                swapDimensions = 1;
            } else {
                swapDimensions = 0;
            }
        } else {
            swapDimensions = 0;
        }

        int outputWidth;
        if(swapDimensions != 0) {
            outputWidth = resolution.getHeight();
        } else {
            outputWidth = resolution.getWidth();
        }

        int outputHeight;
        if(swapDimensions != 0) {
            outputHeight = resolution.getWidth();
        } else {
            outputHeight = resolution.getHeight();
        }

        int outputFormat;
        // Image mode 2 asks for output in format 1; any other mode asks for format 35.
        if(this.getImageMode() == 2) {
            outputFormat = 1;
        } else {
            outputFormat = 35;
        }

        int convertFormat;
        // Conversion is needed only when the reader receives format 35 but image mode 2 wants
        // format 1.
        if(this.config.inputFormat() == 35 && this.getImageMode() == 2) {
            convertFormat = 1;
        } else {
            convertFormat = 0;
        }

        int rotateImage;
        // A second reader for rotation is needed only for input format 35, and only when an
        // attached camera has a nonzero relative rotation or ONE_PIXEL_SHIFT is explicitly TRUE;
        // ROTATE_OUTPUT plays no part here.
        if(this.config.inputFormat() != 35 || (this.getCamera() == null || this.getRelativeRotation(this.getCamera(), false) == 0) && !Boolean.TRUE.equals((Boolean)((AnalysisConfig)this.config).retrieve(AnalysisConfig.ONE_PIXEL_SHIFT, (Object)null))) {
            rotateImage = 0;
        } else {
            rotateImage = rotateFlag;
        }

        // The second reader uses the output size computed above, so any swap applies to it, and it
        // gets the same buffer count as the first reader.
        if(convertFormat != 0 || rotateImage != 0) {
            processedHolder = new CaptureHolder(ImageReaderFactory.create(outputWidth, outputHeight, outputFormat, readerHolder.getMaxImages()));
        }

        if(processedHolder != null) {
            ResourceHolder holder = this.analyzer;
            // Written under the holder's lock, the same monitor that setCropRect and
            // setSensorTransform use.
            synchronized(holder.lock) {
                holder.processedReader = processedHolder;
            }
        }

        CameraHandle attachedCamera = this.getCamera();
        if(attachedCamera != null) {
            // With no camera attached, the holder keeps its earlier relative rotation.
            this.analyzer.relativeRotation = this.getRelativeRotation(attachedCamera, false);
        }

        // Frames from the first reader reach the analyzer holder on the chosen executor.
        readerHolder.setListener(this.analyzer, executor);
        SessionBuilder sessionBuilder = SessionBuilder.create(analysisConfig, streamSpec.resolution);
        MappedStore options = streamSpec.options;
        if(options != null) {
            sessionBuilder.captureConfig.addOptions(options);
        }

        // The surface from a previous call is closed before a new one replaces it in
        // surfaceRequest.
        ClosableSurface previousSurface = this.surfaceRequest;
        if(previousSurface != null) {
            previousSurface.close();
        }

        SurfaceOutput surfaceOutput = new SurfaceOutput(readerHolder.getSurface(), resolution, this.config.inputFormat());
        this.surfaceRequest = surfaceOutput;
        // When the new surface terminates, closeReaders runs on the main thread with both readers;
        // processedHolder is null when no second reader was made.
        ListenableFutureLike termination = FutureUtils.wrap(this.surfaceRequest.terminationFuture);
        TaskRunnable2 closeReaders = new TaskRunnable2(21, readerHolder, processedHolder);
        termination.addListener(SingletonAccessors.mainThreadExecutor(), closeReaders);
        Range frameRateRange = streamSpec.frameRateRange;
        CaptureHolder captureConfig = sessionBuilder.captureConfig;
        captureConfig.getClass();
        CameraOption frameRangeOption = CaptureOptionKeys.TARGET_FRAME_RANGE;
        ((MapBuilder)captureConfig.options).put(frameRangeOption, frameRateRange);
        sessionBuilder.addSurface(this.surfaceRequest, streamSpec.surfaceSpec, -1);
        // Like the surface, the error listener from a previous call is closed before its
        // replacement is stored and attached to the session builder.
        ClosableErrorListener previousListener = this.imageReleaser;
        if(previousListener != null) {
            previousListener.close();
        }

        TaskRunner errorTask = new TaskRunner(0, this);
        ClosableErrorListener errorListener = new ClosableErrorListener(errorTask);
        this.imageReleaser = errorListener;
        sessionBuilder.errorListener = errorListener;
        return sessionBuilder;
    }

    public final int getImageMode() {
        // OUTPUT_FORMAT defaults to 1 when not configured.
        return ((Integer)((AnalysisConfig)this.config).retrieve(AnalysisConfig.OUTPUT_FORMAT, 1)).intValue();
    }

    /**
     * Returns the default ImageAnalysis configuration that can be built upon.
     *
     * @return A new {@link AnalysisConfig} generated from default options, or null if there are none.
     */
    @Override
    public final UseCaseConfig getDefaultConfig(boolean applyDefaults, ConfigFactory factory) {
        DEFAULT_CONFIG.getClass();
        UseCaseConfig defaults = ImageAnalysisSettings.CONFIG;
        // Options come from the factory for this use case's capture type. With applyDefaults they
        // are merged with ImageAnalysisSettings.CONFIG, otherwise they are used as they are; a
        // null result gives a null config.
        MappedStore captureOptions = factory.getConfig(defaults.captureType(), 1);
        MappedStore merged = captureOptions;
        if(applyDefaults) {
            merged = MappedStore.merge(captureOptions, defaults);
        }

        if(merged == null) {
            return null;
        } else {
            ConfigBuilder builder = this.getConfigBuilder(merged);
            return new AnalysisConfig(OptionsBundle.from(builder.options));
        }
    }

    @Override
    public final ConfigBuilder getConfigBuilder(MappedStore options) {
        return new ConfigBuilder(MapBuilder.from(options), 3);
    }

    /**
     * Marks the analyzer as attached.
     */
    @Override
    public final void onAttached() {
        this.analyzer.attached = true;
    }

    /**
     * Applies the one-pixel-shift setting to the analyzer and builds the configuration.
     *
     * @param cameraInfo   The {@link CameraDetails} used to check for the one-pixel-shift quirk.
     * @param atomicOption The {@link ConfigBuilder} the configuration is built from.
     * @return The built configuration.
     */
    @Override
    public final UseCaseConfig mergeConfig(CameraDetails cameraInfo, ConfigBuilder atomicOption) {
        // An explicit ONE_PIXEL_SHIFT setting wins, and the camera's OnePixelShiftQuirk decides
        // only when it is unset. For example, quirk present with the setting FALSE gives false;
        // quirk absent with the setting unset gives false.
        Boolean configured = (Boolean)((AnalysisConfig)this.config).retrieve(AnalysisConfig.ONE_PIXEL_SHIFT, (Object)null);
        boolean onePixelShift;
        label16: {
            if(cameraInfo.getQuirks().contains(OnePixelShiftQuirk.class)) {
                onePixelShift = true;
                if(configured == null) {
                    break label16;
                }
            } else {
                onePixelShift = false;
                if(configured == null) {
                    break label16;
                }
            }

            onePixelShift = configured.booleanValue();
        }

        this.analyzer.onePixelShift = onePixelShift;
        synchronized(this.lock) {
            ;
        }

        return atomicOption.build();
    }

    @Override
    public final String toString() {
        return "ImageAnalysis:".concat(this.getName());
    }

    @Override
    public final Callback onStreamOptionsUpdated(MappedStore options) {
        // pipeline is set only by onStreamSpecUpdated, so that must have run first; the options
        // are applied to the existing builder instead of making a new pipeline.
        this.pipeline.applyOptions(options);
        SessionBuilder pipeline = this.pipeline;
        Object[] sessions = new Object[1];
        sessions[0] = pipeline.build();
        ArrayList list = new ArrayList(1);
        Object session = sessions[0];
        // A null session from build fails here with NullPointerException before anything is
        // updated.
        Objects.requireNonNull(session);
        list.add(session);
        this.updateSessionConfigs(Collections.unmodifiableList(list));
        // The returned spec is the current one with only its options replaced.
        SpecBuilder specBuilder = this.streamSpec.toBuilder();
        specBuilder.options = options;
        return specBuilder.build();
    }

    @Override
    public final Callback onStreamSpecUpdated(Callback primarySpec, Callback secondarySpec) {
        Object[] sessions = new Object[1];
        AnalysisConfig currentConfig = (AnalysisConfig)this.config;
        this.requireCamera();
        // Each new stream spec rebuilds the whole pipeline and keeps it for later option updates;
        // the primary spec is returned unchanged.
        SessionBuilder pipeline = this.createPipeline(currentConfig, primarySpec);
        this.pipeline = pipeline;
        sessions[0] = pipeline.build();
        ArrayList list = new ArrayList(1);
        Object session = sessions[0];
        Objects.requireNonNull(session);
        list.add(session);
        this.updateSessionConfigs(Collections.unmodifiableList(list));
        return primarySpec;
    }

    @Override
    public final void onDetached() {
        MainThreadPoster.checkMainThread();
        // Fields are nulled after closing, so a later createPipeline or onDetached finds nothing
        // left to close.
        ClosableErrorListener listener = this.imageReleaser;
        if(listener != null) {
            listener.close();
            this.imageReleaser = null;
        }

        ClosableSurface surface = this.surfaceRequest;
        if(surface != null) {
            surface.close();
            this.surfaceRequest = null;
        }

        ResourceHolder holder = this.analyzer;
        holder.attached = false;
        holder.detach();
    }

    @Override
    public final void setSensorTransform(Matrix matrix) {
        super.setSensorTransform(matrix);
        ResourceHolder holder = this.analyzer;
        synchronized(holder.lock) {
            holder.sensorMatrix = matrix;
            // sensorMatrix keeps the caller's object, while updatedSensorMatrix is a separate copy
            // made under the same lock.
            Matrix copy = new Matrix(holder.sensorMatrix);
            holder.updatedSensorMatrix = copy;
        }
    }

    @Override
    public final void setCropRect(Rect rect) {
        // Unlike setSensorTransform, this does not call the superclass method; it stores the
        // rectangle in viewPortCropRect directly.
        this.viewPortCropRect = rect;
        ResourceHolder holder = this.analyzer;
        synchronized(holder.lock) {
            holder.cropRect = rect;
            // cropRect keeps the caller's Rect, while updatedCropRect is an independent copy.
            Rect copy = new Rect(holder.cropRect);
            holder.updatedCropRect = copy;
        }
    }
}
