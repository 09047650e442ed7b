package unnamed;

import android.content.Context;

/**
 * RoundedGroupLayout under the name the card-type picker uses.
 */
public final class RoundedCardGroup extends RoundedGroupLayout {
    public RoundedCardGroup(Context context) {
        super(context);
    }
}
