/*
 * Runnable whose kind picks one startup step. Kind 0 syncs app locales with the platform on API
 * 33+, skipping the work once a marker component is enabled, and always sets
 * AppLocalesStore.metadataChecked; kind 1 runs kind 2 on a new single-thread executor; any other
 * kind schedules a DeferredStartupTask through StartupTasks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {

    public final int kind;

    public final Context context;

    public StartupTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                int i2 = Build.VERSION.SDK_INT;
                if (i2 >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Compares with 1, the same value written at the end of this branch, so the
                    // locale work repeats only until that write succeeds.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat localeListCompat;
                        found:
                        {
                            if (i2 >= 33) {
                                // Take the locales from the first live delegate whose context exposes the locale service
                                DelegateSet delegates = AppLocalesStore.activeDelegates;
                                DelegateSetIterator iterator = new DelegateSetIterator(delegates);
                                // Skips cleared references and delegates without a context; the
                                // first delegate with a context ends the search, and if its locale
                                // service is null no later delegate is tried and EMPTY is used.
                                while (true) {
                                    Object systemService;
                                    if (iterator.hasNext()) {
                                        AppLocalesStore delegate = (AppLocalesStore) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((LocaleAwareDelegate) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        systemService = delegateContext.getSystemService("locale");
                                    } else {
                                        systemService = null;
                                    }
                                    if (systemService != null) {
                                        LocaleList localeList = LocaleApi.getLocales(systemService);
                                        localeListCompat = new LocaleListCompat(new PlatformLocaleList(localeList));
                                        break found;
                                    }
                                    break;
                                }
                                localeListCompat = LocaleListCompat.EMPTY;
                            } else {
                                localeListCompat = AppLocalesStore.storedLocales;
                                if (localeListCompat == null) {
                                    localeListCompat = LocaleListCompat.EMPTY;
                                }
                            }
                        }
                        // Only when the platform reports no app locales is the tag stored by
                        // LocaleStorage parsed and pushed to the locale service; existing platform
                        // locales are left alone.
                        if (localeListCompat.impl.locales.isEmpty()) {
                            String storedTag = LocaleStorage.getStoredTag(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleApi.setLocales(systemService, LocaleTags.parse(storedTag));
                            }
                        }
                        // Enabling the component last means an exception before this point leaves
                        // it disabled, so the next run tries again.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every kind 0 path, including API levels below 33 and an already enabled
                // component.
                AppLocalesStore.metadataChecked = true;
                return;
            case 1:
                // Core size 0, at most one thread and zero keep-alive: the kind 2 task runs off
                // the calling thread and the worker ends once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(new StartupTask(context, 2));
                return;
            default:
                StartupTasks.schedule(context, new DeferredStartupTask(), StartupTasks.DEFAULT, false);
                return;
        }
    }
}
