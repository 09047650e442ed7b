// Stand-in for androidx.activity's EdgeToEdge marker view: a hidden view in the decor view that applies the bar
// styles again when the configuration (night mode) changes.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class EdgeToEdgeMarkerView extends View {
    public final Runnable task;

    public EdgeToEdgeMarkerView(Runnable task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.task.run();
    }
}
