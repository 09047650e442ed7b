package unnamed;

import android.content.Context;

/**
 * A failed download of a Bergamot model, as its progress dialog reports it: the context to tell the
 * user in, and the download's resource, released once the failure is shown.
 */
public final class BergamotDownloadFailure {
    public final Context context;
    public final Releaser resource;

    public BergamotDownloadFailure(Context context, Releaser resource) {
        this.context = context;
        this.resource = resource;
    }
}
