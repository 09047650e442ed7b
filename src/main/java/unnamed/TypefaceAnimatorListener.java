/*
 * When an animation ends, restyles a list of TextViews so that only the one at selectedIndex is
 * bold; start, repeat and cancel do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public final class TypefaceAnimatorListener implements Animator.AnimatorListener {

    public final ArrayList views;
    public final int selectedIndex;

    public TypefaceAnimatorListener(ArrayList views, int i) {
        this.views = views;
        this.selectedIndex = i;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        Iterator<TextView> it = this.views.iterator();
        int i = 0;
        while (it.hasNext()) {
            TextView next = it.next();
            int i2 = i + 1;
            // Guards the counter against int overflow on an extremely long list.
            if (i < 0) {
                ArraysKt.throwIndexOverflow();
                throw null;
            }
            // Each view gets sans-serif-medium, where style 1 is bold and 0 normal. With
            // selectedIndex 2 and four views, only the third is bold; an index outside the list
            // leaves every view normal.
            next.setTypeface(Typeface.create("sans-serif-medium", i == this.selectedIndex ? 1 : 0));
            i = i2;
        }
    }
}
