// Stands in for androidx.appcompat.widget.AppCompatImageView (R8 name ub).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class ub extends AppCompatImageView {
    public ub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
