// Stand-in for androidx.fragment.app.Fragment under the name the code uses (through BaseFragment): the app's fragments extend it.
// host, flagged and attachedTo are the fields the fragment-library copies read (mHost, the transition
// flag, mParentFragment).
package unnamed;


public class ComponentOwner extends BaseFragment implements ContextProvider3 {
    public Object host;
    public boolean flagged;
    public Object attachedTo;

    public ComponentOwner() {
    }

    public ComponentOwner(Object host) {
        this.host = host;
    }

    /** The view's lifecycle owner (getViewLifecycleOwner), under the name the Anki one-tap add reads. */
    public androidx.lifecycle.LifecycleOwner getViewModelOwner() {
        return getViewLifecycleOwner();
    }

    /** startActivity, under the name the settings links call it. */
    public void display(android.content.Intent intent) {
        startActivity(intent);
    }
}
