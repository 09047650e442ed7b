/*
 * Supplier whose kind selects one of two actions on an AudioBuffer. Kind 0 returns the session's
 * media projection if ensureProjection succeeds, else null. Any other kind stops the buffer with
 * the reason "projection ended" and returns Unit.
 */
package unnamed;

public final class ProjectionValueSupplier implements Supplier {
    public final int kind;
    public final AudioBuffer source;

    public ProjectionValueSupplier(AudioBuffer audioBuffer, int kind) {
        this.kind = kind;
        this.source = audioBuffer;
    }

    @Override
    public final Object invoke() {
        // invoke delegates to get, so both entry points behave the same.
        return get();
    }

    @Override
    public final Object get() {
        Object mediaProjection;
        switch (this.kind) {
            case 0:
                if (this.source.session.ensureProjection()) {
                    mediaProjection = this.source.session.mediaProjection;
                } else {
                    mediaProjection = null;
                }
                return mediaProjection;
            default:
                this.source.stop("projection ended");
                return Unit.INSTANCE;
        }
    }
}
