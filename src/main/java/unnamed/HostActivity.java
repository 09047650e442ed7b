package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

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

    // The result fragment's second screen: the shown translation in an overlay window on another
    // display (the first one that is on and is not this activity's), taken down when the display goes.
    TextView secondScreenView;
    WindowManager secondScreenWindows;
    int secondScreenDisplay;
    final DisplayManager.DisplayListener secondScreenListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            if (secondScreenView != null && displayId == secondScreenDisplay) {
                clear();
            }
        }

        @Override
        public void onDisplayChanged(int displayId) {
        }
    };

    final Display otherDisplay() {
        DisplayManager displayManager = getSystemService(DisplayManager.class);
        Display own = getWindowManager().getDefaultDisplay();
        for (Object display : DisplayUtils.getActiveDisplays(displayManager)) {
            if (own == null || ((Display) display).getDisplayId() != own.getDisplayId()) {
                return (Display) display;
            }
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        return otherDisplay() != null;
    }

    @Override
    public boolean isShowing() {
        return secondScreenView != null;
    }

    @Override
    public void present(ScreenDetection detection) {
        Display display = otherDisplay();
        if (display == null || secondScreenView != null) {
            return;
        }
        Context context = createDisplayContext(display);
        WindowManager windows = context.getSystemService(WindowManager.class);
        TextView view = new TextView(context);
        view.setBackgroundColor(0xCC000000);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20f);
        view.setPadding(24, 16, 24, 16);
        // 2038 TYPE_APPLICATION_OVERLAY; the game under it keeps its touches.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -2, 2038,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        // Registered before the window is added, so the display's removal takes the window down first.
        getSystemService(DisplayManager.class).registerDisplayListener(secondScreenListener, null);
        windows.addView(view, params);
        secondScreenView = view;
        secondScreenWindows = windows;
        secondScreenDisplay = display.getDisplayId();
        fill(detection);
    }

    @Override
    public void fill(ScreenDetection detection) {
        if (secondScreenView != null) {
            // The detection's key is the result it was found in (TranslationOutcome2).
            secondScreenView.setText(((TranslationSuccess) detection.key).result.getTranslatedText());
        }
    }

    @Override
    public void clear() {
        if (secondScreenView != null) {
            getSystemService(DisplayManager.class).unregisterDisplayListener(secondScreenListener);
            secondScreenWindows.removeViewImmediate(secondScreenView);
            secondScreenView = null;
            secondScreenWindows = null;
        }
    }

    @Override
    protected void onDestroy() {
        clear();
        super.onDestroy();
    }
}
