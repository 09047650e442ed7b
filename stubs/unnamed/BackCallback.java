// Stand-in for android.window.OnBackInvokedCallback under the name the code uses; a BackCallback is a real OnBackInvokedCallback.
package unnamed;

import android.window.OnBackInvokedCallback;

public interface BackCallback extends OnBackInvokedCallback {
}
