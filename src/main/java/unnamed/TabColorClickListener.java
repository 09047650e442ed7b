/*
 * Handles a click on the tab at position, unless selectedHolder already holds that position. It
 * records the position and tells the TabIndicator. It then runs a 200 ms decelerating 0-to-1
 * animator that updates every text view's color from its current value and carries a
 * TypefaceAnimatorListener. Finally it reports to callback whether the first tab was chosen.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.util.ArrayList;

public final class TabColorClickListener implements View.OnClickListener {
    public final CounterRef selectedHolder;
    public final TabIndicator listener;
    public final ArrayList textViews;
    public final int selectedColor;
    public final int unselectedColor;
    public final Transformer callback;
    public final int position;

    @Override
    public final void onClick(View view) {
        int position = this.position;
        CounterRef selectedHolder = this.selectedHolder;
        // The holder is updated before animating, so a repeat click on the same tab does nothing.
        if (position != selectedHolder.value) {
            selectedHolder.value = position;
            listener.selectTab(position);
            ArrayList textViews = this.textViews;
            // Colors are captured at click time, so an animation cut short by another click
            // restarts from the colors shown at that moment.
            ArrayList startColors = new ArrayList(CollectionUtils2.sizeOrDefault(textViews, 10));
            int size = textViews.size();
            for (int i = 0; i < size; i++) {
                startColors.add(Integer.valueOf(((TextView) textViews.get(i)).getCurrentTextColor()));
            }
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            animator.setDuration(200L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ColorUpdateListener(textViews, position, selectedColor, unselectedColor, startColors));
            animator.addListener(new TypefaceAnimatorListener(textViews, position));
            animator.start();
            callback.transform(position == 0);
        }
    }

    public TabColorClickListener(int position, CounterRef selectedHolder, TabIndicator listener, ArrayList textViews, Transformer callback, int selectedColor, int unselectedColor) {
        this.position = position;
        this.selectedHolder = selectedHolder;
        this.listener = listener;
        this.textViews = textViews;
        this.callback = callback;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }
}
