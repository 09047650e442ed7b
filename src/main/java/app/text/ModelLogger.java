/*
 * Builds model log events and passes them to background work. The constructor records the package
 * name, app version and module version and schedules two tasks on MLTaskExecutor, one of which
 * reads from SharedPrefManager. logDownloadFailure and logEvent fill a LogEventBuilder and hand a
 * LogEventTask to the worker-thread executor. createLogEvent fills a LogEvent from these fields,
 * the task result and system language tags, which are cached in a static field under the class
 * lock for all instances.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import events.EventRecord;
import jobs.LogEventTask;
import locales.LocaleSet;
import modules.ModuleVersions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class ModelLogger {
    /**
     * Filled on first use inside createLogEvent under the ModelLogger.class lock and reused by
     * every instance; this class never refreshes it, so later locale changes are not picked up.
     */
    public static ArrayImmutableList cachedLanguageTags;
    public final Transport transport;
    public final String modelNameKey;
    public final String appVersion;
    public final String packageName;
    /**
     * Version of the module mapped to the model name, or -1 when the name has no entry in
     * moduleNames.
     */
    public final int moduleId;
    public final SharedPrefManager sharedPrefs;
    public final Task initTask;
    /**
     * Its result is used in createLogEvent only if the task has finished by then.
     */
    public final Task languageTask;
    // Maps a model name to the module whose version is reported with it.
    public static final TransformedPath moduleNames = TransformedPath.create(1, new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);

    public ModelLogger(Context context, SharedPrefManager sharedPrefManager, LogTransport logTransport, String modelName) {
        new HashMap();
        new HashMap();
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersion(context);
        this.sharedPrefs = sharedPrefManager;
        this.transport = logTransport;
        AppHelpers.ensureInstance();
        this.modelNameKey = modelName;
        this.initTask = MLTaskExecutor.getInstance().scheduleCallable(new ModelInitTask(0, this));
        MLTaskExecutor executor = MLTaskExecutor.getInstance();
        // Fails here, on the caller's thread, instead of later inside the scheduled task.
        Objects.requireNonNull(sharedPrefManager);
        this.languageTask = executor.scheduleCallable(new LanguageTask(sharedPrefManager, 0));
        TransformedPath transformedPath = moduleNames;
        // For example, "optional-module-barcode" reports the version of its mapped module, and any
        // other name gives -1.
        this.moduleId = transformedPath.containsKey(modelName) ? ModuleVersions.getModuleVersion(context, (String) transformedPath.get(modelName), false) : -1;
    }

    /**
     * Records a failed download: enabled is false, flag bits 1 and 4 are set (5 if flags started
     * at 0), and the given error code is stored with the FAILED status.
     */
    public final void logDownloadFailure(EventRecord record, RemoteModel remoteModel, int downloadErrorCode) {
        LogEventBuilder builder = LogEventData.builder();
        builder.enabled = false;
        builder.flags |= 1;
        ModelType modelType = remoteModel.getModelType();
        // Checked before anything is queued, so a null model type throws on the caller's thread.
        if (modelType == null) {
            throw new NullPointerException("Null modelType");
        }
        builder.modelType = modelType;
        builder.status = DownloadStatus.FAILED;
        builder.eventType = EventType.DOWNLOAD_FAILED;
        builder.code = downloadErrorCode;
        builder.flags |= 4;
        // The event is logged off the caller's thread; this method returns before the task runs.
        MLTaskExecutor.workerThreadExecutor().execute(new LogEventTask(this, record, builder.build(), remoteModel, 3));
    }

    /**
     * Unlike logDownloadFailure, sets no error code and only flag bit 1, and takes the model type
     * and status from the caller; modelChanged becomes enabled.
     */
    public final void logEvent(EventRecord record, RemoteModel remoteModel, EventType eventType, boolean modelChanged, ModelType modelType, DownloadStatus downloadStatus) {
        LogEventBuilder builder = LogEventData.builder();
        builder.enabled = modelChanged;
        builder.flags |= 1;
        if (modelType == null) {
            throw new NullPointerException("Null modelType");
        }
        builder.modelType = modelType;
        builder.eventType = eventType;
        builder.status = downloadStatus;
        MLTaskExecutor.workerThreadExecutor().execute(new LogEventTask(this, record, builder.build(), remoteModel, 3));
    }

    /**
     * Returns a new LogEvent each call; only the language tag list is shared between calls.
     */
    public final LogEvent createLogEvent(String modelName, String eventName) {
        ArrayImmutableList languageTags;
        LogEvent logEvent = new LogEvent();
        logEvent.packageName = this.packageName;
        logEvent.appVersion = this.appVersion;
        // The system language tags are computed once and cached for all loggers.
        synchronized (ModelLogger.class) {
            languageTags = cachedLanguageTags;
            if (languageTags == null) {
                LocaleSet locales = LocaleHelper.fromConfiguration(Resources.getSystem().getConfiguration());
                // Starts with room for four tags; adding a fifth makes growCapacity pick a larger
                // size and the array is copied.
                Object[] tags = new Object[4];
                int count = 0;
                for (int index = 0; index < locales.size(); index++) {
                    String tag = CommonUtils.languageTagFromLocale(locales.get(index));
                    // Throws NullPointerException if a locale yields a null tag, before it is
                    // stored.
                    tag.getClass();
                    int newCount = count + 1;
                    int length = tags.length;
                    if (length < newCount) {
                        tags = Arrays.copyOf(tags, ArrayUtils.growCapacity(length, newCount));
                    }
                    tags[count] = tag;
                    count = newCount;
                }
                // The array and the filled count are passed together, so spare slots past count
                // are not read as tags.
                languageTags = ImmutableCollection.construct(count, tags);
                cachedLanguageTags = languageTags;
            }
        }
        logEvent.languageTags = languageTags;
        logEvent.flag = Boolean.TRUE;
        logEvent.modelName = modelName;
        logEvent.eventName = eventName;
        // Does not wait for the task: until it finishes, the instance ID is read from the shared
        // preferences.
        logEvent.instanceId = this.languageTask.isComplete() ? (String) this.languageTask.getResult() : this.sharedPrefs.getMlSdkInstanceId();
        Integer.valueOf(10).intValue();
        logEvent.threshold = 10;
        logEvent.moduleId = this.moduleId;
        return logEvent;
    }
}
