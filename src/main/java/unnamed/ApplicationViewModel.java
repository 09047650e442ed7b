/*
 * Base view-model that passes the Application to its superclass and keeps its own reference, which
 * getApp() returns unchanged.
 */
package unnamed;

import android.app.Application;

public abstract class ApplicationViewModel extends m4 {
    public final Application application;

    public ApplicationViewModel(Application application) {
        super(application);
        this.application = application;
    }

    public final Application getApp() {
        return this.application;
    }
}
