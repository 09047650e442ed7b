package unnamed;

import com.lorvirix.CaptureService;

/** The capture service's overlay window host. */
public final class LegacyHostProvider implements OverlayHostSource {
    public static final LegacyHostProvider INSTANCE = new LegacyHostProvider();

    private LegacyHostProvider() {
    }

    @Override
    public final OverlayHost3 get() {
        CaptureService service = CaptureService.instance;
        return service != null ? service.overlayHost() : null;
    }
}
