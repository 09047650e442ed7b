// Stand-in for what material's BottomSheetBehavior.setWindowInsetsListener hands its inset listener:
// the behavior and whether it handles the gesture insets.
package unnamed;

public final class InsetsConfig {
    public Object behavior;
    public boolean handleGestureInsets;
}
