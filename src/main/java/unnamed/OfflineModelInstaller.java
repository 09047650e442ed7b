package unnamed;

import com.lorvirix.ui.TranslationServicesActivity;
import kotlinx.coroutines.Job;

/**
 * The Bergamot (offline translation) model installer of the translation services screen: the
 * screen and its Bergamot card, and the download job that is running, if any.
 */
public final class OfflineModelInstaller {
    public final TranslationServicesActivity activity;
    public final ServiceCardBinder card;
    public Job downloadJob;

    public OfflineModelInstaller(TranslationServicesActivity activity, ServiceCardBinder card) {
        this.activity = activity;
        this.card = card;
    }

    /** True while the given download job of the named engine is still running. */
    public static boolean isBusy(Job job, String engine) {
        return job != null && job.isActive();
    }
}
