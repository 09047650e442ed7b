// Stand-in for androidx.core.os.BundleKt.bundleOf(Pair...) under the name the code uses; it also
// reads the app's explanation extra (BundleExtras) under this name.
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class Bundles {
    public static Bundle of(KeyValuePair[] pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(real);
    }

    /** The app's explanation extra under the same name (BundleExtras reads it). */
    public static Explanation2 readExplanation(Bundle bundle, String key) {
        return BundleExtras.readExplanation(bundle, key);
    }
}
