// Stands in for androidx.core.provider.CallbackWithHandler's failure runnable: reports the reason to the callback.
package unnamed;

import androidx.core.provider.FontsContractCompat;

public class TypefaceFailedTask implements Runnable {
    public final Object receiver;
    public final int reason;
    public final int kind;

    public TypefaceFailedTask(Object receiver, int reason, int kind) {
        this.receiver = receiver;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FontsContractCompat.FontRequestCallback) this.receiver).onTypefaceRequestFailed(this.reason);
    }
}
