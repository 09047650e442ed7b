/*
 * Wraps one held object that create() and get() both return as is. When the object is a Context,
 * it is also the source for registrar discovery. discoverComponentRegistrars asks the
 * PackageManager for the meta-data of the MlKitComponentDiscoveryService component and turns each
 * matching meta-data key into a RegistrarEntry. Each failure along the way is logged and yields an
 * empty list instead of an exception: no PackageManager, no service info, or an unknown component.
 * The int constructor always stores a fresh Object, and for i == 4 it also builds a Handler on the
 * main looper.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ComponentRegistrarDiscovery implements ModelProcessor, CameraListener {
    public static ComponentRegistrarDiscovery instance;
    public final Object holder;

    public ComponentRegistrarDiscovery(int i) {
        switch (i) {
            case 4:
                this.holder = new Object();
                new Handler(Looper.getMainLooper(), new ServiceConnectionCallback(0, this));
                break;
            default:
                this.holder = new Object();
                break;
        }
    }

    public ComponentRegistrarDiscovery(Object obj) {
        this.holder = obj;
    }

    @Override
    public final Object create(ComponentLookup container) {
        return this.holder;
    }

    @Override
    public final Object get() {
        return this.holder;
    }

    /**
     * Only this constructor stores a Context, which discoverComponentRegistrars needs; the
     * suspendHelper argument is not kept.
     */
    public ComponentRegistrarDiscovery(Context context, SuspendHelper suspendHelper) {
        this.holder = context;
    }

    // Reads registrar class names from the discovery service's meta-data keys.
    public final ArrayList discoverComponentRegistrars() {
        ArrayList arrayList = new ArrayList();
        List listEmptyList = Collections.EMPTY_LIST;
        // Precondition: the holder must be a Context, otherwise this cast throws
        // ClassCastException.
        Context context = (Context) this.holder;
        BaseBundle baseBundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData is not
                // filled in.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) MlKitComponentDiscoveryService.class), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", MlKitComponentDiscoveryService.class + " has no service info.");
                } else {
                    baseBundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        if (baseBundle != null) {
            ArrayList arrayList2 = new ArrayList();
            for (String str : baseBundle.keySet()) {
                // A key counts only when its value is exactly the ComponentRegistrar marker string
                // and the key carries the components prefix.
                if ("com.google.firebase.components.ComponentRegistrar".equals(baseBundle.get(str)) && str.startsWith("com.google.firebase.components:")) {
                    // The prefix is 31 characters long, so a key of the form prefix + "a.b.Reg"
                    // yields "a.b.Reg".
                    arrayList2.add(str.substring(31));
                }
            }
            listEmptyList = arrayList2;
        } else {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
        }
        // Each name becomes a RegistrarEntry with first argument 0. When no metadata was found,
        // this loop runs zero times over the empty list.
        Iterator it = listEmptyList.iterator();
        while (it.hasNext()) {
            arrayList.add(new RegistrarEntry(0, (String) it.next()));
        }
        return arrayList;
    }

}
