// Stands in for the Bergamot translation engine (native Marian runtime, not loadable here): it
// loads no model and runs none; every translation comes back as the text it was given.
package com.lorvirix.bergamot;

import java.io.File;

public final class BergamotEngine {
    public final File modelDir;

    public BergamotEngine(File modelDir) {
        this.modelDir = modelDir;
    }

    public String translate(String text) {
        return text;
    }

    public void close() {
    }
}
