package unnamed

import com.google.android.material.behavior.SwipeDirectionAccess
import com.google.android.material.behavior.SwipeDismissBehavior

/** The direction a SwipeDismissBehavior lets its view be swiped away in. */
val SwipeDismissBehavior<*>.swipeDirection: Int
    get() = SwipeDirectionAccess.swipeDirection(this)
