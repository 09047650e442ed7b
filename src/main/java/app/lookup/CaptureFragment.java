package app.lookup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ocr.PreferenceReader;

/**
 * The capture page: which display is captured, and the capture's reaction to the auto-translation
 * and overlay-icon settings. Picking another display restarts the running capture on it.
 */
public final class CaptureFragment extends Fragment {
    public static final int REQUEST_CODE = 1001;
    public static final int FLAGS = 0;

    /**
     * The displays that can be captured, in the order of the rows.
     */
    public List displayList = new ArrayList();
    public int selectedDisplayIndex = -1;
    /**
     * Run when the chosen display changed.
     */
    public a5.a_2 onDisplayChanged;

    public LinearLayout displaysContainer;
    public SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        this.displaysContainer = root;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PreferenceReader prefs = new PreferenceReader(requireContext());
        PrefsChangeListener listener = new PrefsChangeListener(this);
        this.prefsListener = listener;
        prefs.preferences.registerOnSharedPreferenceChangeListener(listener);
        applyPreferences(prefs);
    }

    @Override
    public final void onDestroyView() {
        SharedPreferences.OnSharedPreferenceChangeListener listener = this.prefsListener;
        if (listener != null) {
            new PreferenceReader(requireContext()).preferences.unregisterOnSharedPreferenceChangeListener(listener);
            this.prefsListener = null;
        }
        this.displaysContainer = null;
        super.onDestroyView();
    }

    /**
     * The activity the fragment is attached to, or null.
     */
    public final Activity h() {
        return getActivity();
    }

    public final boolean isReady() {
        return isAdded() && getView() != null && this.displaysContainer != null;
    }

    public final void refreshUi() {
        if (isReady()) {
            applyPreferences(new PreferenceReader(requireContext()));
        }
    }

    /**
     * Reads the displays again and shows the one the settings capture as chosen.
     */
    public final void applyPreferences(PreferenceReader prefs) {
        DisplayManager displayManager = requireContext().getSystemService(DisplayManager.class);
        Display[] displays = displayManager != null ? displayManager.getDisplays() : new Display[0];
        this.displayList = new ArrayList(Arrays.asList(displays));
        int chosen = prefs.captureDisplayId();
        this.selectedDisplayIndex = -1;
        for (int i = 0; i < displays.length; i++) {
            if (displays[i].getDisplayId() == chosen) {
                this.selectedDisplayIndex = i;
            }
        }
        applyPrefs(prefs);
    }

    /**
     * Rebuilds the display rows from displayList and selectedDisplayIndex.
     */
    public final void applyPrefs(PreferenceReader prefs) {
        LinearLayout container = this.displaysContainer;
        if (container == null) {
            return;
        }
        container.removeAllViews();
        Context context = container.getContext();
        int size = this.displayList.size();
        for (int i = 0; i < size; i++) {
            Display display = (Display) this.displayList.get(i);
            RadioButton row = new RadioButton(context);
            row.setText(display.getName() + " (" + display.getDisplayId() + ")");
            row.setChecked(i == this.selectedDisplayIndex);
            row.setOnClickListener(new CaptureDisplayListener(this, i, prefs));
            container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The auto-translation setting changed: a running capture picks it up.
     */
    public final void onAutoModeChanged() {
        CaptureService service = CaptureService.instance;
        if (service != null) {
            service.reconcileLiveModes2("auto_translation_mode");
        }
        refreshUi();
    }

    /**
     * The overlay-icon setting changed: the accessibility service shows or hides the icon.
     */
    public final void updateOverlayIcon() {
        LorviRixAccessibilityService service = LorviRixAccessibilityService.INSTANCE;
        if (service != null) {
            service.updateOverlayIcon();
        }
    }

    /**
     * Restarts the running capture on the display at index (the stored display when there is no
     * such row) and shows the choice.
     */
    public static void restartCapture(CaptureFragment fragment, int index, PreferenceReader prefs) {
        Display display = index >= 0 && index < fragment.displayList.size() ? (Display) fragment.displayList.get(index) : null;
        int displayId = display != null ? display.getDisplayId() : prefs.captureDisplayId();
        CaptureService service = CaptureService.instance;
        if (service != null) {
            service.setPreferredDisplay(displayId);
            service.restart();
        }
        fragment.selectedDisplayIndex = index;
        fragment.applyPrefs(prefs);
    }

    /**
     * A copied screen frame ready for OCR: software pixels in ARGB_8888. The source is recycled
     * when a copy was made.
     */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        bitmap.recycle();
        return copy;
    }
}
