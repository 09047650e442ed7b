package unnamed;

import androidx.fragment.app.FragmentManager;

/** The fragments of an activity that may show dialogs over it. */
public final class DialogHost {
    public final FragmentManager fragmentManager;

    public DialogHost(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
