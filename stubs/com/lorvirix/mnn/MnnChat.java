// Stands in for the MNN runtime's chat entry point (native, not loadable here): the engine it
// gives has no model loaded.
package com.lorvirix.mnn;

import android.content.Context;

public final class MnnChat {
    public static final MnnChat INSTANCE = new MnnChat();

    public InferenceEngine engine;

    public final InferenceEngine getInferenceEngine(Context context) {
        if (this.engine == null) {
            this.engine = new InferenceEngine() {
            };
        }
        return this.engine;
    }
}
