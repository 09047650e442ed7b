package unnamed;

import android.view.View;

/**
 * The Bergamot card of the translation services screen, over the screen's row binder
 * ({@link OfflineBackendRowBinder}): the card's row, the settings it reads, and its refresh.
 */
public final class ServiceCardBinder {
    public final OfflineBackendRowBinder host;
    public final View itemView;
    public final AppSettings settings;

    public ServiceCardBinder(OfflineBackendRowBinder host) {
        this.host = host;
        this.itemView = host.rowBergamot;
        this.settings = host.settings;
    }

    public final boolean isInstalled(OfflineBackendItem item) {
        return this.host.isDownloaded(item.engine);
    }

    public final void refresh() {
        this.host.refreshBergamotRow();
    }

    public final void setLoading(String engineId, boolean loading) {
        this.host.setDownloading(engineId, loading);
    }
}
