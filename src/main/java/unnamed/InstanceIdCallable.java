/*
 * Callable that returns the ML Kit SDK instance id from a SharedPrefManager; every kind, including
 * values outside 0 to 3, gives the same call.
 */
package unnamed;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.util.concurrent.Callable;

public final class InstanceIdCallable implements Callable {
    public final int kind;
    public final SharedPrefManager prefManager;

    public InstanceIdCallable(SharedPrefManager sharedPrefManager, int i) {
        this.kind = i;
        this.prefManager = sharedPrefManager;
    }

    @Override
    public final Object call() {
        // No branch differs, so the stored kind never changes the returned value.
        switch (this.kind) {
            case 0:
                return this.prefManager.getMlSdkInstanceId();
            case 1:
                return this.prefManager.getMlSdkInstanceId();
            case 2:
                return this.prefManager.getMlSdkInstanceId();
            case 3:
                return this.prefManager.getMlSdkInstanceId();
            default:
                return this.prefManager.getMlSdkInstanceId();
        }
    }
}
