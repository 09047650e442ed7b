// Stands in for CameraX's LifecycleCameraRepository.LifecycleCameraRepositoryObserver (R8 name uk1; CameraX is
// not served here): b = owner; its start and stop (un)set the owner's cameras active in the repository.
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class uk1 implements DefaultLifecycleObserver {
    public final LifecycleOwner b;
    public final TranslationController a;

    public uk1(LifecycleOwner owner, TranslationController repository) {
        this.b = owner;
        this.a = repository;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        a.activateCamera(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        a.deactivateCamera(owner);
    }
}
