// Stands in for lifecycle-viewmodel-savedstate's LegacySavedStateHandleController.OnRecreation (package-private there),
// the component the copied saved-state registry marks for recreation: onRecreated hands on to the real one.
package unnamed;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.lang.reflect.Constructor;

public final class RestorableComponent implements SavedStateRegistry.AutoRecreated {
    public RestorableComponent() {
    }

    @Override
    public void onRecreated(SavedStateRegistryOwner owner) {
        try {
            Constructor<?> constructor = Class.forName("androidx.lifecycle.LegacySavedStateHandleController$OnRecreation").getDeclaredConstructor();
            constructor.setAccessible(true);
            ((SavedStateRegistry.AutoRecreated) constructor.newInstance()).onRecreated(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
