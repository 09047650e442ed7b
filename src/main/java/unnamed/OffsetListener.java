package unnamed;

import android.view.View;

public interface OffsetListener {
    void onScrolled(int position, float offset);

    boolean dispatchView(ViewFactory viewId, View view);

    void release();
}
