// Reads SwipeDismissBehavior's swipe direction, which material keeps package-private with no getter
// (its own dismiss accessibility action reads the field directly).
package com.google.android.material.behavior;

public final class SwipeDirectionAccess {
    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
