package a;

import app.lookup.DragLookupEngine;

/** The drag lookup's rest timer: posted while the finger rests, it looks up the word under the last point. */
public final class DragCallback implements Runnable {
    public final DragLookupEngine engine;

    public DragCallback(DragLookupEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        this.engine.pending = false;
        this.engine.lookupAtRest();
    }
}
