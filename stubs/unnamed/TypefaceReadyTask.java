// Stands in for androidx.core.provider.CallbackWithHandler's success runnable: hands the typeface to the callback.
package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public class TypefaceReadyTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Typeface typeface;

    public TypefaceReadyTask(int kind, Object receiver, Typeface typeface) {
        this.kind = kind;
        this.receiver = receiver;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        ((FontsContractCompat.FontRequestCallback) this.receiver).onTypefaceRetrieved(this.typeface);
    }
}
