/*
 * Stateless AnimatorSet helpers reached through one shared INSTANCE: setPlayTime seeks the set to
 * a time in milliseconds, and reverse plays it backwards.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorUtil {
    public final void setPlayTime(AnimatorSet set, long ms) {
        set.setCurrentPlayTime(ms);
    }

    public final void reverse(AnimatorSet set) {
        set.reverse();
    }

    public static final AnimatorUtil INSTANCE;
    static {
        INSTANCE = new AnimatorUtil();
    }

    public AnimatorUtil() {
        super();
    }

}
