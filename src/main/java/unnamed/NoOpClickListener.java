/*
 * Dialog button listener whose click handler does nothing.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
