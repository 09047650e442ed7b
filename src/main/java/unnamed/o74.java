/*
 * Binder client for the Google Play services client telemetry service: it gives the base class the
 * service descriptor, start action and feature list, and sends the options' api name in the
 * connection bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class o74 extends com.google.android.gms.common.internal.a {
    public final te3 y;

    @Override
    public final IInterface l(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        // A same-process binder may already hold an i74 under this descriptor and is returned as
        // is; otherwise a new i74 wraps the remote binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");

        if (queryLocalInterface instanceof i74) {
            return (i74) queryLocalInterface;
        }

        return new i74(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final zr0[] n() {
        return ru4.b;
    }

    @Override
    public final Bundle o() {
        te3 telemetryOptions = this.y;
        Bundle bundle = new Bundle();

        String appName = telemetryOptions.b;

        // The "api" key is set only when te3.b is non-null, so a null name yields an empty bundle.
        if (appName != null) {
            bundle.putString("api", appName);
        }

        return bundle;
    }

    @Override
    public final int c() {
        return 203400000;
    }

    @Override
    public final String q() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final boolean s() {
        return true;
    }

    public o74(Context context, Looper looper, ri clientSettings, te3 telemetryOptions, m64 connectedListener, m64 connectionFailedListener) {
        // Passes 270, the settings and both listeners to the base class; telemetryOptions is kept
        // for building the connection bundle.
        super(context, looper, 270, clientSettings, connectedListener, connectionFailedListener);
        this.y = telemetryOptions;
    }
}
