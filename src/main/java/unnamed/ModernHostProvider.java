package unnamed;

import com.lorvirix.LorviRixAccessibilityService;

/** The accessibility service's overlay window host. */
public final class ModernHostProvider implements OverlayHostSource {
    public static final ModernHostProvider INSTANCE = new ModernHostProvider();

    private ModernHostProvider() {
    }

    @Override
    public final OverlayHost3 get() {
        LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
        return service != null ? service.fadeController : null;
    }
}
