// Stands in for androidx.appcompat.app.AppCompatDelegateImpl's auto night-mode manager (package-private there), the
// owner that ScreenReceiver kind 0 hands its broadcasts to: called members only. The first-commit copy
// (src/main/java/unnamed/ReceiverRegistry.java) stays out of the build; the real appcompat registers its own receiver.
package unnamed;

public abstract class ReceiverRegistry {
    public abstract void onBroadcast();
}
