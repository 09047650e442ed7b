package unnamed;

public final class ContextProvider2 implements CameraConfigOptions {
    public final ValueHolder holder = new ValueHolder(new Object());

    @Override
    public final MappedStore dispatcher() {
        return ea2.c;
    }
}
