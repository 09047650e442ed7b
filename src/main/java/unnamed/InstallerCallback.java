package unnamed;

import kotlinx.coroutines.Job;

/**
 * The cancel actions of the Bergamot installer: kind 0 stops the running model download, kind 1
 * (the disable dialog dismissed) re-binds the card to the stored setting.
 */
public final class InstallerCallback implements Transformer {
    public final OfflineModelInstaller installer;
    public final int kind;

    public InstallerCallback(OfflineModelInstaller installer, int kind) {
        this.installer = installer;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object reason) {
        if (this.kind == 0) {
            Job job = this.installer.downloadJob;
            if (job != null) {
                job.cancel(null);
            }
            this.installer.card.setLoading("bergamot", false);
        } else {
            this.installer.card.refresh();
        }
        return UnitValue.INSTANCE;
    }
}
