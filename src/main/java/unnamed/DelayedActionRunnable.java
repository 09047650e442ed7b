/*
 * Runnable that holds a tile, a builder and a start/end time pair so that a WorkScheduler.schedule
 * call can be run later with them.
 */
package unnamed;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final KeyActionBackArrowTile tile;
    public final LanguageListBuilder builder;
    public final long startTime;
    public final long endTime;

    public DelayedActionRunnable(KeyActionBackArrowTile tile, LanguageListBuilder builder, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.tile = tile;
        this.builder = builder;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        // Every kind value leads to the same call, which passes the builder's context with the
        // stored times.
        switch (this.kind) {
            case 0:
                WorkScheduler.schedule(this.tile, this.builder.context, this.startTime, this.endTime);
                return;
            default:
                WorkScheduler.schedule(this.tile, this.builder.context, this.startTime, this.endTime);
                return;
        }
    }
}
