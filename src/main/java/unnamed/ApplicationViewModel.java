package unnamed;

import android.app.Application;

/**
 * Keeps the Application passed in, in a final field that subclasses can read.
 */
public abstract class ApplicationViewModel extends ProviderResult {
    public final Application application;

    public ApplicationViewModel(Application application) {
        this.application = application;
    }
}
