package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import app.dispatch.ConnectionHost;

public abstract class HostActivity extends HostActivity2 implements SecondScreenHost, ConnectionHost {

    public final SavedStateRegistry getRegistry() {
        return getSavedStateRegistry();
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public final FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    public final OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    /** getOnBackPressedDispatcher under the name the gesture settings read it. */
    public final OnBackPressedDispatcher getLifecycleOwner() {
        return getOnBackPressedDispatcher();
    }

    public final BackCallbacks A() {
        return new BackCallbacks(getOnBackPressedDispatcher());
    }

    public final BackCallbacks getHostDispatcher() {
        return new BackCallbacks(getOnBackPressedDispatcher());
    }

    /** The activity's back dispatcher, taking the callback before its owner. */
    public static final class BackCallbacks {
        public final OnBackPressedDispatcher dispatcher;

        public BackCallbacks(OnBackPressedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public final void b(OnBackPressedCallback callback, LifecycleOwner owner) {
            this.dispatcher.addCallback(owner, callback);
        }

        public final void register(OnBackPressedCallback callback, LifecycleOwner owner) {
            this.dispatcher.addCallback(owner, callback);
        }
    }

    public final DialogHost getDialogHost() {
        return new DialogHost(getSupportFragmentManager());
    }

    public final DialogOwner dialogOwner() {
        return new DialogOwner(getDialogHost());
    }

    public final ActivityResultLauncher registerForResult(Object first, Object second) {
        // Callers pass the contract and the callback in either order.
        if (first instanceof ActivityResultContract) {
            return registerForActivityResult((ActivityResultContract) first, (ActivityResultCallback) second);
        }
        return registerForActivityResult((ActivityResultContract) second, (ActivityResultCallback) first);
    }

    public final ActivityResultLauncher registerLauncher(Object first, Object second) {
        return registerForResult(first, second);
    }

    // What the result fragment asks of its activity. The defaults are those of an activity that
    // hosts no result screen; the result activity answers through its AccountBackend.
    public void disconnect() {
    }

    public boolean isSpatialAvailable() {
        return false;
    }

    public Boolean getLastResult() {
        return null;
    }

    /** The result cards' edit action: opens the activity's text editor on the shown original. */
    public void showEditOverlay() {
    }

    public void signIn(String first, String second, String third, String fourth, String fifth, String sixth,
                       java.util.Map<String, Object> extras, String eighth, String ninth, Explanation2 callback) {
    }
}
