/*
 * Click listener that ignores every click, since onClick has an empty body.
 */
package app.lookup;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
