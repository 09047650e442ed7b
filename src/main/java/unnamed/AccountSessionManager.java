/*
 * Saves a cloud session for a service instance and then refreshes everything that depends on that
 * instance. It also renames an existing instance. saveSession writes the session under a
 * per-instance key and adds or replaces the instance in OnlineServiceStore. It then registers a
 * new translator and rebuilds the service order from the store. Both methods end with the same
 * tail: forget the instance's cached translations, clear and version the shared
 * ServiceNotifications, resync through GroupTranslator and tell SuspendHelper the instance
 * changed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AccountSessionManager {
    public static void saveSession(Context context, ServiceInstance instance, String cloudSession) {
        Map instanceMap = OnlineServiceStore.instanceMap;
        String instanceId = instance.id;
        AnkiDeckApi prefs = OnlineServiceStore.prefs;
        // Preferences must be set up before any session is saved; throw null makes sure the method
        // stops here even if throwUninitialized returns.
        if (prefs == null) {
            OnboardingActivity.throwUninitialized("prefs");
            throw null;
        }
        prefs.putString(OnlineServiceStore.sessionKeyFor(instanceId), cloudSession);
        // Upsert by id, so saving twice for one id replaces the stored instance instead of adding
        // a duplicate.
        if (OnlineServiceStore.findInstance(instance.id) == null) {
            OnlineServiceStore.addInstance(instance);
        } else {
            OnlineServiceStore.updateInstance(instance);
        }
        TranslatorRegistry registry = TranslatorRegistry.INSTANCE;
        TranslatorRegistry.refreshProtocolVersion(instance.id);
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("lorvirix_prefs", 0);
        TranslatorRegistry.register(TranslatorFactory.createTranslator(context, sharedPreferences, instance, true));
        // The order is rebuilt after the upsert so the saved instance is included: "ptcloud"
        // first, then every stored id in store order, e.g. instances a and b give [ptcloud, a, b].
        List newCheckedIds = Lists.listOf("ptcloud");
        Iterable instances = OnlineServiceStore.instances;
        ArrayList ids = new ArrayList<>(IterableUtils.sizeOrDefault(instances, 10));
        for (ServiceInstance each : (Iterable<ServiceInstance>) instances) {
            ids.add(each.id);
        }
        TranslationBackendRegistry.serviceOrder = CollectionUtils.plus(newCheckedIds, ids);
        TranslationCache cache = TranslationCache.INSTANCE;
        TranslationCache.forget(instance.id);
        ServiceNotifications notifications = ServiceNotifications.INSTANCE;
        // Drop the cached entries and bump the version
        synchronized (notifications) {
            notifications.entries.clear();
            notifications.version++;
        }
        new GroupTranslator(context, notifications, new FunctionWrapper(20)).syncCache();
        SuspendHelper.onInstanceChanged(instance.id);
    }

    public static void updateAccountName(Context context, String instanceId, String newAccountName) {
        ServiceInstance existing = OnlineServiceStore.findInstance(instanceId);
        // An unknown id is ignored and no cache or notification state is touched.
        if (existing == null) {
            return;
        }
        // Unlike saveSession, only the stored copy changes here; the session, translator and
        // service order are left as they are.
        OnlineServiceStore.updateInstance(ServiceInstance.copyWith(existing, false, newAccountName, null, 247));
        TranslationCache cache = TranslationCache.INSTANCE;
        TranslationCache.forget(instanceId);
        ServiceNotifications notifications = ServiceNotifications.INSTANCE;
        synchronized (notifications) {
            notifications.entries.clear();
            notifications.version++;
        }
        new GroupTranslator(context, notifications, new FunctionWrapper(20)).syncCache();
        SuspendHelper.onInstanceChanged(instanceId);
    }
}
