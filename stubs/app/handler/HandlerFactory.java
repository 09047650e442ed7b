// Stand-in for androidx.core's HandlerCompat (createAsync) under the package and name the code imports.
package app.handler;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
