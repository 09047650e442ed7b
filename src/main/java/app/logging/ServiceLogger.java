package app.logging;

import com.lorvirix.LorviRixAccessibilityService;

/**
 * The accessibility service's companion: whether the service runs and whether it is enabled
 * (connected). Read as LorviRixAccessibilityService.Companion, logger and LOGGER.
 */
public class ServiceLogger {
    public final boolean isRunning() {
        return LorviRixAccessibilityService.isRunning;
    }

    public final boolean isEnabled() {
        return LorviRixAccessibilityService.instance != null;
    }
}
