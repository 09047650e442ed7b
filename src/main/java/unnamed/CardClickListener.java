package unnamed;

import android.view.View;

/** Takes the taps on an overlay popup's card, so that they do not reach the scrim behind it, which dismisses the popup. */
public final class CardClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
