/*
 * A RatingBar styled from ratingBarStyle that checks for an AppCompat theme and applies its
 * helper's style. Once the helper holds a bitmap, the bar widens to fit every star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.lorvirix.R;

public final class StarRatingBar extends RatingBar {

    public final TaggedHolder helper;

    public StarRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        ThemeUtils.checkAppCompatTheme(getContext(), this);
        TaggedHolder ratingHelper = new TaggedHolder(this);
        this.helper = ratingHelper;
        ratingHelper.applyStyle(attributeSet, R.attr.ratingBarStyle);
    }

    @Override // android.widget.ProgressBar
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // With a bitmap, the wanted width is the bitmap width times the star count, resolved
        // against the width spec. A 24 px bitmap with 5 stars asks for 120 px, and the measured
        // height is kept.
        Bitmap bitmap = (Bitmap) this.helper.secondary;
        if (bitmap != null) {
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
