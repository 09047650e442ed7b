package unnamed;

import com.lorvirix.CaptureService;

/** The display screens started from an overlay open on: the capture service's chosen display, if any. */
public abstract class LaunchDisplays {
    public static Integer preferredDisplayId() {
        CaptureService service = CaptureService.instance;
        return service != null ? service.preferredDisplayId : null;
    }
}
