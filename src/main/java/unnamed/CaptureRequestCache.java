package unnamed;

import java.lang.ref.Reference;

/**
 * A pending capture request that is shown while it waits; current refers to the one on screen.
 * A touch on a detached overlay window dismisses it.
 */
public abstract class CaptureRequestCache {
    public static volatile Reference current;

    public abstract void dismiss();
}
