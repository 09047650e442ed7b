package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's screens at the level of androidx's ComponentActivity ({@link HostActivity} builds on
 * it): the view-model getters under the names the screens' view-model lambdas read, and the queue
 * of work that waits for the first full draw.
 */
public abstract class HostActivity2 extends AppCompatActivity {
    /** Made on first use; the draw executor keeps its listener while the queue runs. */
    public final Lazy taskQueue = LazyKt.lazy(TaskQueue::new);

    public final ViewModelProvider.Factory getDefaultFactory() {
        return getDefaultViewModelProviderFactory();
    }

    public final ViewModelStore getStore() {
        return getViewModelStore();
    }

    public final CreationExtras getDefaultExtras() {
        return getDefaultViewModelCreationExtras();
    }
}
