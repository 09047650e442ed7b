/*
 * Builds log event requests that describe the host app, its locales, an instance id and an
 * optional module version. The constructor records the package name and app version and schedules
 * two callables on MLTaskExecutor. It resolves a module version only when modelName is a key of
 * OPTIONAL_MODULES. createRequest copies these fields into a new LogEventBuilder and reads the
 * system language tags from a cache shared by all instances. It takes the instance id from the
 * scheduled task once that task has succeeded, and from shared preferences otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class ModuleInfoFactory {
    public static FrozenList cachedLanguages;
    /**
     * Maps the single model key listed here to a package name, which the constructor passes to
     * ModuleVersions.remoteVersion.
     */
    public static final CompactMap OPTIONAL_MODULES = CompactMap.create(1,
            new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);
    public final String appNames;
    public final String appVersions;
    public final SharedPrefManager sharedPrefs;
    public final LoggingOptions logOptions;
    public final String modelName;
    public final PendingTask reCAPTCHATasks;
    public final PendingTask optionalModules;

   /**
    * Version of the optional module for the model name, or -1 if the model name has none.
    */
   public final int moduleVersion;

    public ModuleInfoFactory(Context context, SharedPrefManager sharedPrefs, LoggingOptions options, String modelName) {
        new HashMap<>();
        new HashMap<>();
        this.appNames = context.getPackageName();
        this.appVersions = CommonUtils.getAppVersion(context);
        this.sharedPrefs = sharedPrefs;
        this.logOptions = options;
        LoggingSetup.init();
        this.modelName = modelName;
        this.reCAPTCHATasks = MLTaskExecutor.getInstance().scheduleCallable(new SelectorCallable(5, this));
        MLTaskExecutor executor = MLTaskExecutor.getInstance();
        Objects.requireNonNull(sharedPrefs);
        // A null sharedPrefs fails here, before the callable that receives it is scheduled.
        this.optionalModules = executor.scheduleCallable(new InstanceIdCallable(sharedPrefs, 4));
        CompactMap modules = OPTIONAL_MODULES;
        // For example, modelName "optional-module-barcode" is looked up through its mapped package
        // name, while any other name gives -1.
        this.moduleVersion = modules.containsKey(modelName) ? ModuleVersions.remoteVersion(context, (String) modules.get(modelName), false) : -1;
    }

    public final LogEventBuilder createRequest(String versionId, String versionName) {
        LogEventBuilder request = new LogEventBuilder();
        request.appId = this.appNames;
        request.appVersion = this.appVersions;
        FrozenList languages;
        // The system language tags are collected once and cached for all instances.
        synchronized (ModuleInfoFactory.class) {
            languages = ModuleInfoFactory.cachedLanguages;
            if (languages == null) {
                LocaleListWrapper locales = ConfigLocales.localesOf(Resources.getSystem().getConfiguration());
                // The array starts with room for four tags and grows through Capacity.expand when
                // a fifth arrives; count, not tags.length, is passed on because the array may have
                // spare slots.
                Object[] tags = new Object[4];
                int index = 0;
                int count = 0;
                while (index < locales.size()) {
                    String tag = CommonUtils.languageTagFromLocale(locales.get(index));
                    // A null tag fails here, before it is stored.
                    tag.getClass();
                    int newCount = count + 1;
                    int length = tags.length;
                    if (length < newCount) {
                        tags = Arrays.copyOf(tags, Capacity.expand(length, newCount));
                    }
                    tags[count] = tag;
                    index++;
                    count = newCount;
                }
                languages = ListFactory.fromArray(count, tags);
                // The check and the write both happen under the class lock, so concurrent first
                // calls build the list only once.
                ModuleInfoFactory.cachedLanguages = languages;
            }
        }

        request.languages = languages;
        request.enabledFlag = Boolean.TRUE;
        request.versionId = versionId;
        request.versionName = versionName;
        // While the scheduled task has not succeeded, the id is read from shared preferences
        // instead of the task result.
        request.instanceId = optionalModules.isSuccessful() ? (String) optionalModules.getResult() : sharedPrefs.getMlSdkInstanceId();
        request.sdkCode = 10;
        request.moduleVersion = moduleVersion;
        return request;
    }
}
