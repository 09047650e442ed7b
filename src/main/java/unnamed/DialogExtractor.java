package unnamed;

import android.app.Dialog;

public final class DialogExtractor {
    private DialogExtractor() {
    }

    public static Dialog findDialog(DialogOwner owner) {
        return DialogLookup.findDialog(owner.host);
    }
}
