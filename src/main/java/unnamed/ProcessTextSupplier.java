/*
 * Produces one of two results for a ProcessTextActivity, chosen by the kind fixed at construction.
 */
package unnamed;

import com.lorvirix.processtext.ProcessTextActivity;

public final class ProcessTextSupplier implements ey0 {
    public final int kind;
    public final ProcessTextActivity activity;

    public ProcessTextSupplier(ProcessTextActivity processTextActivity, int i) {
        this.kind = i;
        this.activity = processTextActivity;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        ProcessTextActivity processTextActivity = this.activity;
        switch (i) {
            case 0: {
                int flags = ProcessTextActivity.FLAGS;
                // Kind 0 builds a GroupTranslator bound to the activity, with the default
                // ServiceNotifications value and a request filter.
                return new GroupTranslator(processTextActivity, ServiceNotifications.DEFAULT, (kotlin.jvm.functions.Function1) new GeminiRequestFilter(20));
            }
            default: {
                int flags = ProcessTextActivity.FLAGS;
                // Any other kind runs a setup step on the activity for its side effect and returns
                // the constant tp3.a.
                AnkiSetup.setUp(processTextActivity);
                return tp3.a;
            }
        }
    }
}
