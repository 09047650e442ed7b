package unnamed;

/**
 * Builds an encoder through delegate.createEncoder, with the index fixed at construction choosing
 * both the payload encoding and the second argument. Even indices 0 to 8 use "json", while odd
 * indices and every index outside 0 to 8 use "proto". Indices 0 to 3 pass a shared DEFAULT
 * instance, and the other indices build a new one on each call.
 */
public final class ProviderFactory implements fl2 {
    public final int index;
    public final ResultDelegate delegate;

    @Override
    public final Object get() {
        switch (this.index) {
            default:
                return this.delegate.createEncoder(new PayloadEncoding("proto"), new CaptureLifecycleHelper(28));
            case 8:
                return this.delegate.createEncoder(new PayloadEncoding("json"), new HyMt2ModelSupport());
            case 7:
                return this.delegate.createEncoder(new PayloadEncoding("proto"), new PackDownloader(28));
            case 6:
                return this.delegate.createEncoder(new PayloadEncoding("json"), new SuspendHelper(28));
            case 5:
                return this.delegate.createEncoder(new PayloadEncoding("proto"), new HunyuanMtModelEngine(28));
            case 4:
                return this.delegate.createEncoder(new PayloadEncoding("json"), new PlatformBridge(28));
            case 3:
                // For example, index 3 yields createEncoder(new PayloadEncoding("proto"),
                // CaptureLifecycleHelper.DEFAULT).
                return this.delegate.createEncoder(new PayloadEncoding("proto"), CaptureLifecycleHelper.DEFAULT);
            case 2:
                return this.delegate.createEncoder(new PayloadEncoding("json"), HunyuanMtModelEngine.DEFAULT);
            case 1:
                return this.delegate.createEncoder(new PayloadEncoding("proto"), PackDownloader.DEFAULT);
            case 0:
                return this.delegate.createEncoder(new PayloadEncoding("json"), SuspendHelper.DEFAULT);

        }
    }

    public ProviderFactory(ResultDelegate delegate, int index) {
        this.index = index;
        this.delegate = delegate;
    }
}
