package unnamed;

import com.lorvirix.ui.HotkeysSettingsActivity;

public final class HotkeysSettingsSupplier implements ValueSupplier {
    public final int kind;
    public final HotkeysSettingsActivity activity;

    public HotkeysSettingsSupplier(HotkeysSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    /**
     * Kind 0 builds the title and kind 1 the translation row; any other kind builds the furigana
     * header.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        HostActivity2 activity = this.activity;
        switch (kind) {
            case 0:
                return activity.buildTitle();
            case 1:
                return activity.buildTranslationRow();
            default:
                return activity.buildFuriganaHeader();
        }
    }
}
