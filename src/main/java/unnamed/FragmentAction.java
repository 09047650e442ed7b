/*
 * Runs one fragment action, chosen by the kind fixed at construction; invoke simply returns
 * produce. Kind 0 builds an AnkiDeckApi from the fragment's app context, kind 1 asks the result
 * host's credentials launcher for a database permission, and kind 8 does nothing. Every other kind
 * turns on the host's debug flag.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import com.lorvirix.ui.TranslationResultFragment;

// Deferred actions on a TranslationResultFragment, selected by kind.
public final class FragmentAction implements Supplier {
    public final int invoke$kind;
    public final TranslationResultFragment mfragment;

    public FragmentAction(TranslationResultFragment fragment, int kind) {
        invoke$kind = kind;
        mfragment = fragment;
    }

    @Override
    public final Object invoke() {
        return produce();
    }

    @Override
    public final Object produce() {
        switch (invoke$kind) {
            case 0:
                return new AnkiDeckApi(mfragment.requireAppContext());
            case 8:
                // The lens card of the result screen was dismissed; the fragment keeps its state.
                return UnitValue.INSTANCE;
            case 1:
                AccountBackend fragment = mfragment.getResultHost();
                // The host and its launcher may each be null; then nothing launches, yet Unit is
                // still returned.
                if (fragment != null) {
                    ActivityResultLauncher launcher = fragment.getCredentials();
                    if (launcher != null) {
                        launcher.launch("com.ichi2.anki.permission.READ_WRITE_DATABASE");
                    }
                }
                return UnitValue.INSTANCE;
            // Reached by every kind other than 0, 1 and 8, for example 5.
            default:
                AccountBackend fragment2 = mfragment.getResultHost();
                // A null host skips the debug switch.
                if (fragment2 != null) {
                    fragment2.setDebug(true);
                }
                return UnitValue.INSTANCE;
        }
    }
}
