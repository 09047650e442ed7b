package unnamed;

public final class ContextProvider2 implements CameraConfigOptions {
    public final ValueHolder holder = new ValueHolder(new Object());
    // The cascading menu popup's hover handler and its showing menus, as ViewCoordinator reads them.
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public final java.util.ArrayList entries = new java.util.ArrayList();

    @Override
    public final MappedStore dispatcher() {
        return ea2.c;
    }
}
