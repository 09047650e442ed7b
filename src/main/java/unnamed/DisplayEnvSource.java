package unnamed;

/**
 * A Function0 under the name RegionOverlayController gives its notifications (editor shown,
 * editor display changed, editor closed).
 */
public interface DisplayEnvSource extends Callback {
}
