// Stands in for the completer of CameraX's TextureViewImplementation that tells the preview its old
// surface was released (a CallbackToFutureAdapter.Completer<Void>; CameraX is not served here).
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ReleaseCompleter {
    public final CallbackToFutureAdapter.Completer completer;

    public ReleaseCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    public boolean complete() {
        return this.completer.set(null);
    }
}
