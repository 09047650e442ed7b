/*
 * Holds the context, overlay host, window manager and display id that identify one overlay, and
 * serves the context through ContextProvider3. Equality and hashing both cover all four fields, so
 * descriptors built from the same objects on the same display are interchangeable as map or set
 * keys, and toString lists the same four fields.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public class OverlayDescriptor implements ContextProvider3 {
    public final Context context;

    public final OverlayHost3 overlayHost;

    public final WindowManager windowManager;

    public final int displayId;

    /**
     * All three references are checked here, so hashCode can call hashCode on them without null
     * checks.
     */
    public OverlayDescriptor(Context context, OverlayHost3 overlayHost, WindowManager windowManager, int displayId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(overlayHost, "overlayHost");
        Intrinsics.checkNotNullParameter(windowManager, "wm");
        this.context = context;
        this.overlayHost = overlayHost;
        this.windowManager = windowManager;
        this.displayId = displayId;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final int hashCode() {
        Object hashResult = this.context;
        OverlayHost3 overlayObj = this.overlayHost;
        WindowManager windowObj = this.windowManager;

        int hash1 = 0;
        int primeFiller = 31;

        // With field hashes a, b, c and displayId d the result is ((a*31 + b)*31 + c)*31 + d,
        // wrapping on int overflow; Integer.hashCode(d) is just d.
        hash1 = primeFiller * hash1 + hashResult.hashCode();
        hash1 = primeFiller * hash1 + overlayObj.hashCode();
        hash1 = primeFiller * hash1 + windowObj.hashCode();
        hash1 = primeFiller * hash1 + Integer.hashCode(this.displayId);

        return hash1;
    }

    @Override
    public final String toString() {
        return "Overlay(context=" + this.context
                + ", overlayHost=" + this.overlayHost
                + ", wm=" + this.windowManager
                + ", displayId=" + this.displayId
                + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        // Fields are compared in declaration order and the first mismatch returns false; null and
        // any other type are never equal.
        if (obj instanceof OverlayDescriptor) {
            OverlayDescriptor other = (OverlayDescriptor) obj;

            boolean ctxMatch = Intrinsics.areEqual(this.context, other.context);
            if (!ctxMatch) return false;

            boolean objMatch = Intrinsics.areEqual(this.overlayHost, other.overlayHost);
            if (!objMatch) return false;

            boolean usrMatch = Intrinsics.areEqual(this.windowManager, other.windowManager);
            if (!usrMatch) return false;

            return this.displayId == other.displayId;
        }

        return false;
    }
}
