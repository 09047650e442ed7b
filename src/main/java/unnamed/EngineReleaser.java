package unnamed;

/** Frees an OCR engine when its session closes. */
public final class EngineReleaser {
    public final NativeOcrEngine engine;

    public EngineReleaser(MeikiEngine engine) {
        this.engine = engine;
    }

    public EngineReleaser(PaddleEngine engine) {
        this.engine = engine;
    }

    public final void release() {
        this.engine.close();
    }
}
