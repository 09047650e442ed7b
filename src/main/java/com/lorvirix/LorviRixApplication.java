/*
 * Runs the process-wide startup and memory-trim handling for the app. onCreate resets shared
 * holders and installs a crash handler, then compares a persisted session marker with the current
 * boot count and process start time to classify how the previous session ended. It then loads
 * settings and the OCR model, migrates legacy per-service keys into a JSON list of service
 * instances, and builds the translation backend registry and its service order from that list. It
 * also registers network, cache and activity-lifecycle hooks and launches background tasks on the
 * scope built in the constructor. Most state lives in static fields of holder classes, so each
 * step relies on the fields that earlier steps set. onTrimMemory closes and drops cached OCR
 * sessions and engines under memory pressure.
 */
package com.lorvirix;


import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.ActivityManagerHelper;
import unnamed.ActivityTracker2;
import unnamed.ActivityTracker;
import unnamed.ActivityTracker;
import unnamed.ActivityWatcher;
import unnamed.AppBackend;
import unnamed.AppConfig;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.AppTask;
import unnamed.BackendType;
import unnamed.BackgroundDispatchers;
import unnamed.CachePolicy;
import unnamed.Checks;
import unnamed.ClearStaleTempFilesTask;
import unnamed.LorviRixCloudTranslator;
import unnamed.CooldownState;
import unnamed.CloudSession;
import unnamed.CollectionUtils;
import unnamed.ValidationState;
import unnamed.ContextChecks;
import kotlin.coroutines.CoroutineContext;
import unnamed.ContextUtils;
import unnamed.CoroutineLaunch;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineUtils;
import unnamed.CrashHandler;
import unnamed.DefaultNetworkMonitor;
import unnamed.HymtPreset;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.DispatcherDefaults;
import unnamed.DispatcherHolder;
import unnamed.DocumentHost;
import kotlinx.serialization.KSerializer;
import unnamed.EmptyListHolder;
import unnamed.EndpointPreset;
import unnamed.LlmProvider;
import unnamed.ExitInfoHelper;
import unnamed.FeatureFlagSupplier;
import unnamed.HiddenWordsStore;
import unnamed.IndexedCallback;
import unnamed.IndexedContextFunction;
import unnamed.IndexedFunction;
import unnamed.IndexedLifecycleCallbacks;
import unnamed.IndexedListener;
import unnamed.IndexedMapper;
import unnamed.IndexedRunnable;
import unnamed.IndexedTask;
import unnamed.Initializer;
import unnamed.IterableUtils;
import unnamed.JsonHolder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.builders.ListBuilder;
import kotlinx.serialization.json.Json;
import unnamed.ListOps;
import unnamed.ManagerHolder;
import unnamed.ModelDescriptor;
import unnamed.NetworkConnectivity;
import unnamed.NetworkMonitorHolder;
import unnamed.NetworkStatus;
import unnamed.NetworkState;
import unnamed.OcrEngineHandle;
import unnamed.OcrLanguages;
import unnamed.OcrSession;
import unnamed.OcrSessionHolder;
import unnamed.LocalLlmModel;
import unnamed.OnlineServiceStore;
import unnamed.ExitInfoCache;
import unnamed.PromptTemplates;
import unnamed.RecognizerHandle;
import unnamed.RecognizerHolder;
import unnamed.MlKitTranslationEngine;
import unnamed.ResultCache;
import unnamed.ResultCacheHolder;
import unnamed.ServiceInstance;
import unnamed.SessionCache;
import unnamed.SessionKey;
import unnamed.SessionState;
import unnamed.SettingsConfig;
import unnamed.SettingsDefaults;
import unnamed.SettingsHolder;
import unnamed.SharedHolder;
import unnamed.StartupHooks;
import unnamed.StringHelpers;
import unnamed.TranslationBackend;
import unnamed.TranslationInput;
import unnamed.TranslationBackendRegistry;
import unnamed.TranslationImageStore;
import unnamed.TranslatorFactory;
import unnamed.WallClock;
import unnamed.WarmableBackend;

public final class LorviRixApplication extends Application {
    /**
     * onCreate resets this to null and empties activities before it registers the lifecycle
     * callbacks.
     */
    public static volatile WeakReference instance;
    public static final ArrayList activities = new ArrayList<>();

    /**
     * Built once in the constructor and kept for the life of the process. It is shared with
     * ContextChecks and used for the warm-up, startup and trim tasks.
     */
    public final CoroutineScope scope;

    /**
     * Runs before onCreate, so the scope already exists when onCreate launches work on it or hands
     * it to ContextChecks.
     */
    public LorviRixApplication() {
        CoroutineContext.Element dispatcher = DispatcherHolder.getDispatcher();
        CoroutineDispatcher dispatcherDefaults = DispatcherDefaults.instance;
        this.scope = CoroutineUtils.create(ContextUtils.plus(dispatcher,
                BackgroundDispatchers.defaultDispatcher));
    }

    /**
     * The steps are ordered: the preferences and holders set near the top are read by the
     * migration, the registry build and the failure resets further down.
     */
    @Override public final void onCreate() {
        super.onCreate();

        // Reset all network monitor state on creation.
        synchronized (NetworkMonitorHolder.lock) {
            // Both collections are cleared under the same lock, so a thread holding that lock
            // never sees one cleared and the other not.
            NetworkMonitorHolder.contexts.clear();
            NetworkMonitorHolder.overlayHolders.clear();
        }
        DocumentHost instance = SharedHolder.instance;
        if (instance != null) {
            // Any DocumentHost left from earlier in the process is destroyed before the reference
            // is dropped. The ref count is reset to 0 to match the null instance.
            instance.destroy();
        }
        SharedHolder.instance = null;
        SharedHolder.refCount = 0;

        // Install the global crash handler, chaining the previous default handler.
        SimpleDateFormat crashTimestampFormat = CrashHandler.timestampFormat;
        Context applicationContext = getApplicationContext();
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The instanceof check keeps a second onCreate from wrapping a CrashHandler inside another
        // one. Any other existing handler is passed in so it can be chained.
        if (!(defaultHandler instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Objects.requireNonNull(applicationContext),
                    defaultHandler));
        }

        // Install shared preferences for translation failure tracking.
        ContextChecks.failurePrefs = (ContextChecks.appContext = getApplicationContext())
                .getSharedPreferences("lorvirix_translation_failures", MODE_PRIVATE);

        ExitInfoHelper.appContext = getApplicationContext();

        // Compare the persisted session marker with the current boot and
        // process start to tell how the previous session ended.
        AppSettings settings = new AppSettings(this);
        SharedPreferences markerPrefs = settings.preferences;
        // Stays -1 when the global boot_count setting is missing or reading it throws. That later
        // forces REBOOTED unless no marker was ever stored.
        int bootCount = -1;
        int sessionBootCount = markerPrefs.getInt("session_on_boot", -1);
        try {
            bootCount = Settings.Global.getInt(getContentResolver(), "boot_count", -1);
        } catch (Exception ignored) {}
        long sessionProcessStart = settings.preferences.getLong("session_on_process_start", 0L);
        // Elapsed-realtime start of this process. It equals the stored value only when the marker
        // was written by this same process.
        long processStart = android.os.Process.getStartElapsedRealtime();
        SessionState state;
        // Example: stored boot 5 and current boot 5 with stored start 1200 and current start 3400
        // gives CUT_SHORT. Stored boot 5 with current boot 6 gives REBOOTED. A stored boot of -1
        // (never written) gives OFF.
        if (sessionBootCount < 0) {
            state = SessionState.OFF;
        } else if (bootCount >= 0 && sessionBootCount == bootCount) {
            if (sessionProcessStart == processStart) {
                state = SessionState.SAME_PROCESS;
            } else {
                state = SessionState.CUT_SHORT;
            }
        } else {
            state = SessionState.REBOOTED;
        }

        // For a cut-short session, look up the exit record of the previous process.
        ApplicationExitInfo exitInfo = null;
        // Only a cut-short session has an earlier process in the same boot whose exit record is
        // worth finding.
        if (state == SessionState.CUT_SHORT) {
            int sessionPid = settings.preferences.getInt("session_on_pid", 0);
            // getHistoricalExitReasons needs API 30. A stored pid of 0 means no pid was saved, so
            // the lookup is skipped.
            if (Build.VERSION.SDK_INT >= 30 && sessionPid > 0) {
                Context exitContext = ExitInfoHelper.appContext;
                ActivityManager activityManager;
                Iterable<?> exitReasons;
                if (exitContext != null
                        && (activityManager = exitContext.getSystemService(ActivityManager.class)) != null) {
                    exitReasons = ActivityManagerHelper.getHistoricalExitReasons(activityManager,
                            exitContext.getPackageName());
                } else {
                    exitReasons = null;
                }
                if (exitReasons != null) {
                    for (Object item : exitReasons) {
                        ApplicationExitInfo candidate = (ApplicationExitInfo) item;
                        // Both pid and process name must match, because a pid alone can be reused
                        // by another process. The first matching record wins.
                        if (candidate.getPid() == sessionPid
                                && Checks.areEqual(candidate.getProcessName(), Application.getProcessName())) {
                            exitInfo = candidate;
                            break;
                        }
                    }
                }
            }
        }
        // Written even when null, so a record from an earlier evaluation does not survive into
        // this one.
        ExitInfoCache.exitInfo = exitInfo;

        // Exit reasons 2, 3, 12, 13 and 14 count as restorable.
        boolean restorable;
        if (exitInfo != null) {
            int reason = exitInfo.getReason();
            if (Build.VERSION.SDK_INT >= 30) {
                // Below API 30 there is no exit record at all, so restorable is false on every
                // branch there.
                restorable = reason == 2 || reason == 3 || reason == 12 || reason == 13 || reason == 14;
            } else {
                restorable = false;
            }
        } else {
            restorable = false;
        }
        ExitInfoCache.restorable = restorable;

        // The log line reads, for example, "evaluate: CUT_SHORT exit record=none" when no record
        // matched, and just "evaluate: OFF" for the states that skip the lookup.
        String exitSuffix;
        if (exitInfo != null) {
            int reason = exitInfo.getReason();
            int restoreReason = exitInfo.getReason();
            boolean reasonRestorable;
            if (Build.VERSION.SDK_INT >= 30) {
                reasonRestorable = restoreReason == 2 || restoreReason == 3
                        || restoreReason == 12 || restoreReason == 13 || restoreReason == 14;
            } else {
                reasonRestorable = false;
            }
            exitSuffix = " exit reason=" + reason + " restorable=" + reasonRestorable;
        } else {
            exitSuffix = state == SessionState.CUT_SHORT ? " exit record=none" : "";
        }
        Log.i("SessionMarker", "evaluate: " + state + exitSuffix);

        new Thread(new IndexedRunnable(12, this)).start();

        // Sweep stale temporary files off the main thread.
        Context imageStoreContext = getApplicationContext();
        // Launched on TranslationImageStore's own scope rather than this.scope, with a fresh
        // application Context.
        CoroutineLaunch.launch(TranslationImageStore.scope, null, null,
                new ClearStaleTempFilesTask(imageStoreContext, null), 3);

        // A new AppSettings is built to take a current settings snapshot for the load request.
        HiddenWordsStore.requestLoad(this, new AppSettings(this).getSettingsSnapshot());

        // Give OcrLanguages a process-scoped Context.
        OcrLanguages.appContext = getApplicationContext();

        // Seed furigana filtering from the persisted preference.
        SettingsConfig settingsConfig = SettingsDefaults.config;
        // Furigana filtering defaults to enabled when the preference was never stored.
        SettingsHolder.get().furiganaFilterEnabled =
                new AppSettings(this).preferences.getBoolean("filter_furigana", true);

        // Load the OCR model once at startup, if it is installed.
        Context ocrContext = getApplicationContext();
        ModelDescriptor mangaOcr = new ModelDescriptor("manga-ocr-ja");
        SettingsHolder.get().ocrSettings = new AppSettings(ocrContext).getOcrSettings();
        // The model is loaded only when isAvailable reports it installed; otherwise the holder is
        // set to null. In both cases warmedUp is reset, so the new state starts un-warmed.
        ManagerHolder.model = mangaOcr.isAvailable(ocrContext) ? mangaOcr.load(ocrContext) : null;
        ManagerHolder.warmedUp = false;

        Initializer.init(this);

        PromptTemplates.promptResolver = new IndexedCallback(6, this);
        PromptTemplates.contextResolver = new IndexedFunction(20);

        // Wire AppConfig with an app-scoped Context (no activity retention).
        synchronized (AppConfig.INSTANCE) {
            Context configContext = getApplicationContext();
            AppConfig.appContext = configContext;
            AppSettings cloudPrefs = new AppSettings(Objects.requireNonNull(configContext));
            AppConfig.session = new CloudSession(cloudPrefs);
            // The client is created only once; the session is replaced on every call. Both
            // writes happen under the AppConfig lock.
            if (AppConfig.cloudClient == null) {
                AppConfig.cloudClient = new CooldownState(configContext, "ptcloud");
            }
        }

        // Handed to TranslatorFactory for every online backend built below.
        SharedPreferences prefs = getSharedPreferences("lorvirix_prefs", MODE_PRIVATE);

        // Both store fields must be set before the migration and load below, which read only
        // through them.
        OnlineServiceStore.prefs = new AppSettings(this);
        SharedPreferences storePrefs = getApplicationContext().getSharedPreferences("lorvirix_prefs",
                MODE_PRIVATE);
        OnlineServiceStore.sp = storePrefs;
        // One-time migration of the legacy per-service keys into service instances.
        if (!storePrefs.contains("online_service_instances")) {
            if (!OnlineServiceStore.sp.getBoolean("online_instances_migrated", false)) {
                ListBuilder migrated = CollectionUtils.createListBuilder();
                // A legacy service is migrated only if its stored API key is not blank. Lingva is
                // always added, enabled by default.
                if (!StringHelpers.isBlank(OnlineServiceStore.prefs.getApiKey("gemini_api_key"))) {
                    boolean enabled = OnlineServiceStore.prefs.preferences.getBoolean("gemini_enabled", false);
                    String model = OnlineServiceStore.prefs.preferences.getString("gemini_model",
                            "gemini-flash-lite-latest");
                    migrated.add(new ServiceInstance("gemini", BackendType.GEMINI, enabled,
                            model == null ? "gemini-flash-lite-latest" : model, null, null, 240));
                }
                if (!StringHelpers.isBlank(OnlineServiceStore.prefs.getApiKey("openai_api_key"))) {
                    boolean enabled = OnlineServiceStore.prefs.preferences.getBoolean("openai_enabled", false);
                    String model = OnlineServiceStore.prefs.preferences.getString("openai_model", "chat-latest");
                    String storedModel = model == null ? "chat-latest" : model;
                    String configuredUrl = OnlineServiceStore.prefs.preferences.getString("openai_base_url",
                            "https://api.openai.com/v1");
                    // The configured base URL is trimmed of whitespace and trailing slashes, then
                    // compared with the trimmed default. A default URL with a trailing slash still
                    // maps to the OPENAI preset; any other host maps to CUSTOM.
                    LlmProvider preset = !Checks.areEqual(
                            StringHelpers.trimEnd(StringHelpers.trim(
                                    configuredUrl != null ? configuredUrl : "https://api.openai.com/v1").toString(),
                                    '/'),
                            StringHelpers.trimEnd("https://api.openai.com/v1", '/'))
                            ? EndpointPreset.CUSTOM : EndpointPreset.OPENAI;
                    // A null stored URL falls back to the default, so the instance never holds a
                    // null base URL.
                    String baseUrl = OnlineServiceStore.prefs.preferences.getString("openai_base_url",
                            "https://api.openai.com/v1");
                    migrated.add(new ServiceInstance("openai", BackendType.OPENAI, enabled, storedModel, preset,
                            baseUrl == null ? "https://api.openai.com/v1" : baseUrl, 192));
                }
                if (!StringHelpers.isBlank(OnlineServiceStore.prefs.getApiKey("deepseek_api_key"))) {
                    boolean enabled = OnlineServiceStore.prefs.preferences.getBoolean("deepseek_enabled", false);
                    String model = OnlineServiceStore.prefs.preferences.getString("deepseek_model",
                            "deepseek-v4-flash");
                    // DeepSeek is migrated as an OpenAI-type instance with a fixed preset and a
                    // fixed endpoint rather than a stored one.
                    migrated.add(new ServiceInstance("deepseek", BackendType.OPENAI, enabled,
                            model == null ? "deepseek-v4-flash" : model, EndpointPreset.DEEPSEEK,
                            "https://api.deepseek.com/v1", 192));
                }
                if (!StringHelpers.isBlank(OnlineServiceStore.prefs.getApiKey("deepl_api_key"))) {
                    boolean enabled = OnlineServiceStore.prefs.preferences.getBoolean("deepl_enabled", false);
                    migrated.add(new ServiceInstance("deepl", BackendType.DEEPL, enabled, null, null, null, 248));
                }
                boolean lingvaEnabled = OnlineServiceStore.prefs.preferences.getBoolean("lingva_enabled", true);
                migrated.add(new ServiceInstance("lingva", BackendType.LINGVA, lingvaEnabled, null, null, null,
                        248));
                ListBuilder built = CollectionUtils.buildList(migrated);
                SharedPreferences.Editor editor = OnlineServiceStore.sp.edit();
                Json json = JsonHolder.json;
                KSerializer serializer = ServiceInstance.Companion.serializer();
                // Serialized as a JSON list of ServiceInstance using the shared Json
                // configuration. The load step below reads this same key.
                editor.putString("online_service_instances", json.encodeToString(BuiltinSerializersKt.ListSerializer(serializer), built));
                editor.putBoolean("online_instances_migrated", true);
                // apply updates the in-memory preferences at once, so the read just below already
                // sees the migrated list.
                editor.apply();
            }
        }

        // Load the configured service instances, defaulting to Lingva alone.
        String storedInstances = OnlineServiceStore.sp.getString("online_service_instances", null);
        List serviceInstances;
        if (storedInstances == null) {
            serviceInstances = CollectionUtils.listOf(
                    new ServiceInstance("lingva", BackendType.LINGVA, true, null, null, null, 248));
        } else {
            try {
                Json json = JsonHolder.json;
                // The parsed tree passes through withReasoning before decoding, so the stored JSON
                // is decoded in the transformed shape, not as written.
                JsonElement tree = OnlineServiceStore.withReasoning(
                        json.parseToJsonElement(storedInstances));
                KSerializer serializer = ServiceInstance.Companion.serializer();
                serviceInstances = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(serializer), tree);
            } catch (Exception e) {
                Log.e("OnlineServiceStore", "Corrupt online_service_instances \u2014 falling back to default", e);
                serviceInstances = CollectionUtils.listOf(
                        new ServiceInstance("lingva", BackendType.LINGVA, true, null, null, null, 248));
            }
        }
        // Every later step that reads OnlineServiceStore.instances sees this list.
        OnlineServiceStore.instances = serviceInstances;

        // Initialize translation backend registry and all backends once per process.
        Iterable<ServiceInstance> configured = OnlineServiceStore.instances;
        ArrayList onlineBackends = new ArrayList<>(IterableUtils.sizeOrDefault(configured, 10));
        for (ServiceInstance service : configured) {
            // One backend is built per configured instance, in stored order.
            onlineBackends.add(TranslatorFactory.create(this, prefs, service, true));
        }
        TranslationBackendRegistry registry = TranslationBackendRegistry.INSTANCE;
        LorviRixCloudTranslator cloudBackend = new LorviRixCloudTranslator();
        LocalLlmModel onDeviceBackend = new LocalLlmModel(this, new FeatureFlagSupplier(this, 2), (byte) 0);
        HymtPreset deviceBackend = new HymtPreset(this, new FeatureFlagSupplier(this, 3),
                new FeatureFlagSupplier(this, 4));
        HymtPreset deviceBackend2 = new HymtPreset(this, new FeatureFlagSupplier(this, 5));
        LocalLlmModel onDeviceBackend2 = new LocalLlmModel(this, new FeatureFlagSupplier(this, 6), '\0');
        LocalLlmModel onDeviceBackend3 = new LocalLlmModel(this, new FeatureFlagSupplier(this, 0));
        FeatureFlagSupplier appBackendFlags = new FeatureFlagSupplier(this, 1);
        // Online backends come first, followed by the fixed cloud and on-device backends. The list
        // order becomes the registry order.
        ArrayList allBackends = ListOps.plus(onlineBackends, CollectionUtils.listOfAll(new TranslationInput[]{
                cloudBackend, onDeviceBackend, deviceBackend, deviceBackend2, onDeviceBackend2, onDeviceBackend3,
                new AppBackend(this, appBackendFlags), new MlKitTranslationEngine()}));
        // On a repeated init, the registry is switched to an empty list and serviceOrder is
        // cleared before the old backends are closed. Each close failure is swallowed, so one
        // failing backend does not keep the others open.
        if (!TranslationBackendRegistry.backends.isEmpty()) {
            Log.w("TranslationBackendRegistry", "init() called twice \u2014 closing prior backends and rebuilding");
            Iterable previous = TranslationBackendRegistry.backends;
            TranslationBackendRegistry.backends = EmptyListHolder.INSTANCE;
            TranslationBackendRegistry.serviceOrder = null;
            for (Object backend : previous) {
                try {
                    ((TranslationInput) backend).close();
                } catch (Throwable ignored) {}
            }
        }
        // Assigned only after any earlier backends have been closed.
        TranslationBackendRegistry.backends = allBackends;

        // Service order: LorviRix Cloud first, then the configured instances.
        List cloudFirst = CollectionUtils.listOf("ptcloud");
        Iterable<ServiceInstance> orderedInstances = OnlineServiceStore.instances;
        ArrayList serviceIds = new ArrayList<>(IterableUtils.sizeOrDefault(orderedInstances, 10));
        for (ServiceInstance service : orderedInstances) {
            serviceIds.add(service.id);
        }
        // Example: configured instances lingva then deepl give the order ["ptcloud", "lingva",
        // "deepl"].
        TranslationBackendRegistry.serviceOrder = ListOps.plus(cloudFirst, serviceIds);

        ContextChecks.scope = this.scope;

        // Reset failure tracking for each configured service.
        for (Object inst : OnlineServiceStore.instances) {
            // Runs after failurePrefs was set near the top, so each reset works on the
            // failure-tracking preferences of this process.
            ContextChecks.reset(((ServiceInstance) inst).id);
        }

        // Capture the application context into AppContextHolder once.
        synchronized (AppContextHolder.INSTANCE) {
            // Set only while still null, so a context stored earlier is kept.
            if (AppContextHolder.context == null) {
                AppContextHolder.context = getApplicationContext();
            }
        }

        // Track connectivity through the default network callback.
        NetworkState initialState = NetworkConnectivity.state;
        IndexedListener networkListener = new IndexedListener(2);
        Context networkContext = getApplicationContext();
        ConnectivityManager connectivityManager = networkContext.getSystemService(ConnectivityManager.class);
        // Without a ConnectivityManager no callback is registered and the network state is left as
        // it was.
        if (connectivityManager == null) {
            Log.w("NetworkConnectivity", "no ConnectivityManager \u2014 connectivity signals disabled");
        } else {
            NetworkState networkState = NetworkConnectivity.state;
            ValidationState status = NetworkConnectivity.currentStatus(networkContext);
            NetworkStatus snapshot = new NetworkStatus(status, 0);
            // The snapshot is stored only while the state is still null, so it does not overwrite
            // a status recorded earlier.
            networkState.compareAndSet(null, snapshot);
            connectivityManager.registerDefaultNetworkCallback(new DefaultNetworkMonitor(networkListener));
        }

        ResultCacheHolder cacheHolder = ResultCacheHolder.INSTANCE;
        WallClock clock = WallClock.INSTANCE;
        Context cacheContext = getApplicationContext();
        CachePolicy defaultPolicy = CachePolicy.DEFAULT;
        // The cache gets its clock before it is published, then becomes the registry's lookup
        // through the callback.
        ResultCache cache = new ResultCache(new IndexedContextFunction(20, cacheContext), new IndexedMapper(1));
        cache.clock = clock;
        ResultCacheHolder.cache = cache;
        TranslationBackendRegistry.cacheLookup = new IndexedCallback(15, cache);

        // Warm up the backends that support it in the background.
        ArrayList warmable = new ArrayList<>();
        // Reads the registry just rebuilt above, so only backends from this init are warmed.
        for (Object backend : TranslationBackendRegistry.currentBackends()) {
            if (backend instanceof WarmableBackend) {
                warmable.add(backend);
            }
        }
        // Warm-up is launched only after the registry, the service order and the cache are in
        // place.
        CoroutineLaunch.launch(this.scope, null, null, new IndexedTask(warmable, null, 19), 3);
        StartupHooks.install(this);
        CoroutineLaunch.launch(this.scope, null, null, new AppTask(this, null, 0), 3);

        LorviRixApplication.instance = null;
        LorviRixApplication.activities.clear();
        registerActivityLifecycleCallbacks(new IndexedLifecycleCallbacks(3));
        registerActivityLifecycleCallbacks(new IndexedLifecycleCallbacks(0));
        // Each tracker checks its stored application first, so a repeated onCreate on the same
        // Application does not register a duplicate callback.
        if (ActivityTracker.application != this) {
            ActivityTracker.application = this;
            registerActivityLifecycleCallbacks(new IndexedLifecycleCallbacks(2));
        }
        if (ActivityTracker2.application != this) {
            ActivityTracker2.application = this;
            // Activities tracked for a different Application are dropped when the tracker switches
            // to this one.
            ActivityTracker2.activities.clear();
            registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        // Unlike the trackers above, this is replaced on every onCreate.
        ActivityTracker2.displayIdFinder = new IndexedListener(3);
        if (ActivityWatcher.application != this) {
            ActivityWatcher.application = this;
            registerActivityLifecycleCallbacks(new IndexedLifecycleCallbacks(1));
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        try {
            super.onTrimMemory(level);
            // Only levels at or above TRIM_MEMORY_COMPLETE release anything; lower levels just
            // reach the superclass.
            boolean memoryLow = level >= TRIM_MEMORY_COMPLETE;
            if (memoryLow) {
                // Close and drop every cached session.
                SettingsConfig settingsConfig = SettingsDefaults.config;
                SessionCache sessionCache = SettingsHolder.get().sessions;
                Set keys = ((AbstractMap) sessionCache.entries).keySet();
                // The keys are copied into a list first, so removing entries does not change the
                // key set while it is being iterated.
                for (Object key : ListOps.toList(keys)) {
                    Closeable session = (OcrSession) sessionCache.entries.remove((SessionKey) key);
                    if (session != null) {
                        session.close();
                    }
                }
                OcrLanguages ocrLanguages = OcrLanguages.INSTANCE;
                // Sessions are closed before their engines, and each close sits in its own try so
                // one failure does not stop the rest. The maps are cleared under the lock after
                // closing.
                synchronized (OcrSessionHolder.LOCK) {
                    Iterator sessions = OcrSessionHolder.sessions.values().iterator();
                    while (sessions.hasNext()) {
                        Closeable session = (OcrSession) sessions.next();
                        try {
                            session.close();
                        } catch (Throwable ignored) {}
                    }
                    OcrSessionHolder.sessions.clear();
                    for (Object engine : OcrSessionHolder.engines.values()) {
                        try {
                            ((OcrEngineHandle) engine).close();
                        } catch (Throwable ignored) {}
                    }
                    OcrSessionHolder.engines.clear();
                }
                // The recognizer holder is torn down the same way: sessions first, then
                // recognizers, then both maps cleared under its lock.
                synchronized (RecognizerHolder.LOCK) {
                    Iterator sessions = RecognizerHolder.sessions.values().iterator();
                    while (sessions.hasNext()) {
                        Closeable session = (OcrSession) sessions.next();
                        try {
                            session.close();
                        } catch (Throwable ignored) {}
                    }
                    RecognizerHolder.sessions.clear();
                    for (Object recognizer : RecognizerHolder.recognizers.values()) {
                        try {
                            ((RecognizerHandle) recognizer).close();
                        } catch (Throwable ignored) {}
                    }
                    RecognizerHolder.recognizers.clear();
                }
                // The model is released after the sessions that may use it are closed, and the
                // follow-up task is then launched on the app scope.
                ManagerHolder.release();
                CoroutineLaunch.launch(this.scope, null, null, new AppTask(this, null, 1), 3);
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked one from close, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
