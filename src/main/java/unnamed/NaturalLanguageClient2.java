/*
 * Sets up an m74 for the context with a te3 tagged "mlkit:natural_language"; lastRequestId starts
 * at −1.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class NaturalLanguageClient2 {

    public final m74 modelManager;

    public final AtomicLong lastRequestId = new AtomicLong(-1);

    public NaturalLanguageClient2(Context context) {
        te3 napi = new te3("mlkit:natural_language");
        modelManager = new m74(context, m74.i, napi, j21.b);
    }
}
