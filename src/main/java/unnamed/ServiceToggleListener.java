/*
 * Reacts to a service's enable switch in a list row. It rewrites the shared service registry and
 * persists it as JSON, notifies the registry's listeners, and releases the service's live instance
 * and cached translations. It then runs a GroupTranslator, runs ContextChecks, and updates the
 * adapter's own copy of the row. The registry lock covers only the registry update and the write;
 * everything after it runs outside the lock.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.lorvirix.ui.TranslationServicesActivity;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewHolderBase $holder;
    public final ServicesAdapter this$0;

    public ServiceToggleListener(ServicesAdapter servicesAdapter, ViewHolderBase viewHolderBase) {
        this.this$0 = servicesAdapter;
        this.$holder = viewHolderBase;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ServicesAdapter servicesAdapter = this.this$0;
        ViewHolderBase viewHolderBase = this.$holder;
        // A holder position of -1 means the row has no current position, so the toggle is ignored
        // and nothing changes.
        int position = viewHolderBase.c();
        if (position == -1) {
            return;
        }
        ServiceInstance serviceInstance = (ServiceInstance) ((OnlineServicesSection) servicesAdapter.source).services.get(position);
        TranslationServicesActivity translationServicesActivity = ((OnlineServicesSection) servicesAdapter.source).activity;
        String key = serviceInstance.key;
        // The replacement list is built and stored under ServiceRegistry.lock, so concurrent
        // togglers can't overwrite each other's changes.
        synchronized (ServiceRegistry.lock) {
            Iterable list = ServiceRegistry.instances;
            ArrayList arrayList = new ArrayList(z30.l(list, 10));
            for (ServiceInstance serviceInstance2 : (Iterable<ServiceInstance>) list) {
                String instanceKey = serviceInstance2.key;
                // Every registry entry whose key matches gets a copy with the new checked state,
                // and all other entries are carried over unchanged.
                if (tb1.a(instanceKey, key)) {
                    serviceInstance2 = ServiceInstance.copy$default(serviceInstance2, isChecked, null, null, 251);
                }
                arrayList.add(serviceInstance2);
            }
            // The registry gets a new list instead of having its old list changed in place, so
            // code that already holds the old list keeps an unchanged snapshot.
            ServiceRegistry.instances = arrayList;
            SharedPreferences sharedPreferences = ServiceRegistry.sp;
            if (sharedPreferences == null) {
                tb1.g("sp");
                throw null;
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            kotlinx.serialization.json.Json json = JsonHolder.json;
            // The full list is saved as JSON under "online_service_instances". apply writes it
            // asynchronously.
            editor.putString("online_service_instances", json.encodeToString(new ae(ServiceInstance.Companion.serializer()), arrayList));
            editor.apply();
        }
        // Listeners are called after the lock has been released.
        for (ey0 listener : ServiceRegistry.listeners) {
            listener.a();
        }
        ServiceLookup serviceLookup = ServiceLookup.INSTANCE;
        TranslationInput lookupResult = ServiceLookup.find(key);
        RowStatusSource releasableService = lookupResult instanceof RowStatusSource ? (RowStatusSource) lookupResult : null;
        // Only a found service that is a RowStatusSource is released. Other types, or no match at
        // all, skip this step.
        if (releasableService != null) {
            releasableService.release();
        }
        TranslationCache translationCache = TranslationCache.INSTANCE;
        // Cached results for this key are forgotten so they aren't reused after the service's
        // enabled state changes.
        TranslationCache.forget(key);
        new GroupTranslator(translationServicesActivity, ServiceNotifications.defaultChannel, new FunctionWrapper(20)).run();
        ContextChecks.check(key);
        ((OnlineServicesSection) servicesAdapter.source).services.set(position, ServiceInstance.copy$default(serviceInstance, isChecked, null, null, 251));
        // The adapter's local row is replaced with the updated copy, and then position and 1 are
        // passed to the adapter's a.c.
        servicesAdapter.a.c(position, 1);
    }
}
