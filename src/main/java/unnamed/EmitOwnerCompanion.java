package unnamed;

import android.content.Context;

/** Gives the one EmitOwner of the application. */
public final class EmitOwnerCompanion {
    public final synchronized EmitOwner getInstance(Context context) {
        EmitOwner owner = EmitOwner.instance;
        if (owner == null) {
            owner = new EmitOwner(context.getApplicationContext());
            EmitOwner.instance = owner;
        }
        return owner;
    }

    /** getInstance under the name the translation backend calls. */
    public final EmitOwner forApplication(Context context) {
        return getInstance(context);
    }
}
