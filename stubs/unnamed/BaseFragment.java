// Stand-in for androidx.fragment.app.Fragment under the name the code uses: ComponentOwner (and so every
// fragment of the app) extends it, so a BaseFragment is the real Fragment the fragment manager hosts.
// args, getHostActivity and requireHostContext are Fragment's getArguments, getActivity and
// requireContext under the names the code reads; rootView is Fragment's view (mView), kept in step with the view's
// lifecycle.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {
    public View rootView;

    public BaseFragment() {
        getViewLifecycleOwnerLiveData().observeForever(owner -> this.rootView = owner != null ? getView() : null);
    }

    public final Bundle getArgs() {
        return getArguments();
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public final Context requireHostContext() {
        return requireContext();
    }
}
