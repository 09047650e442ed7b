/*
 * Collects identifiers used with ML Kit. At construction it records the package name, app version,
 * preference manager, options and model name, then schedules two callables on MLTaskExecutor. It
 * also looks up the remote version of the optional module behind the model name. OPTIONAL_MODULES
 * maps the single module name it holds to a package.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.util.HashMap;

public final class OptionalModuleInfo {
    public static final SingletonImmutableMap OPTIONAL_MODULES;
    public static SharedComponent sharedInstance;
    public final HashMap cache = new HashMap();
    public final String modelName;
    public final int moduleVersion;
    public final String packageName;
    public final SharedPrefManager prefManager;
    public final CompositeListener2 modelOptions;
    public final TaskResult moduleCheckTask;
    public final TaskResult prefsTask;
    public final String appVersion;

    static {
        Object[] objArr = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        objArr[0].getClass();
        objArr[1].getClass();
        OPTIONAL_MODULES = new SingletonImmutableMap(0, objArr);
    }

    public OptionalModuleInfo(Context context, SharedPrefManager sharedPrefManager, CompositeListener2 compositeListener2, String str) {
        new HashMap();
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersion(context);
        this.prefManager = sharedPrefManager;
        this.modelOptions = compositeListener2;
        RuntimeChecks.verify();
        this.modelName = str;
        // modelName is assigned before this callable, which receives this object, is scheduled.
        this.moduleCheckTask = MLTaskExecutor.getInstance().scheduleCallable(new IndexedCallable(1, this));
        this.prefsTask = MLTaskExecutor.getInstance().scheduleCallable(new InstanceIdCallable(sharedPrefManager, 0));
        // Names not in OPTIONAL_MODULES get -1; "optional-module-barcode" gets the remote version
        // of its mapped package.
        this.moduleVersion = OPTIONAL_MODULES.containsKey(str) ? RemoteModules.remoteVersion(context, (String) OPTIONAL_MODULES.get(str), false) : -1;
    }
}
