// Stand-in for the savedstate library's registry implementation as the decompiled copy in TaggedMultiHolder reads it (its fields and attach); app code uses androidx.savedstate.SavedStateRegistry.
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRegistry {
    public final Object lock = new Object();
    public final Map providers = new LinkedHashMap();
    public LifecycleOwner owner;
    public boolean attached;
    public boolean restored;
    public boolean allowSaving = true;
    public Bundle restoredState;

    /** Saving is allowed from ON_START until ON_STOP of the owner's lifecycle. */
    public void attach() {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                allowSaving = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                allowSaving = false;
            }
        });
        attached = true;
    }
}
