package unnamed;

/**
 * Told the new bounds of what it watches; LambdaDispatcher's last kind hands them on.
 */
public interface BoundsListener {
    void onBoundsChanged(float width, float height);
}
