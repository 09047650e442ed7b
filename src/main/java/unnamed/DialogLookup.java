package unnamed;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class DialogLookup {
    private DialogLookup() {
    }

    /** The dialog shown on top: the last added fragment's, looking into its children first. */
    public static Dialog findDialog(DialogHost host) {
        return findDialog(host.fragmentManager);
    }

    private static Dialog findDialog(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded()) {
                continue;
            }
            Dialog child = findDialog(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    return dialog;
                }
            }
        }
        return null;
    }
}
