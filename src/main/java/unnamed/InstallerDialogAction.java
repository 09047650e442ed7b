package unnamed;

import com.lorvirix.ui.TranslationServicesActivity;

/**
 * The buttons of the Bergamot disable dialog: kind 0 keeps the downloaded models, kind 1 deletes
 * them. Both turn Bergamot off and refresh its card.
 */
public final class InstallerDialogAction implements ey0 {
    public final OfflineModelInstaller installer;
    public final int kind;

    public InstallerDialogAction(OfflineModelInstaller installer, int kind) {
        this.installer = installer;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        TranslationServicesActivity activity = this.installer.activity;
        AnkiDeckApi settings = new AnkiDeckApi(activity);
        if (this.kind == 1) {
            String source = LanguageProfiles.getProfile(settings.getSourceLanguage()).code;
            String target = settings.getTargetLanguage();
            new OfflineModelFiles(activity).delete(source, target);
        }
        settings.setBergamotEnabled(false);
        this.installer.card.refresh();
        return UnitValue.INSTANCE;
    }
}
