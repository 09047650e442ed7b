package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * One model download as its progress dialog reports it: the model's id, the messages shown while
 * it prepares, downloads and fails (the failure message takes the reason), and what runs with the
 * context once the model is installed.
 */
public class ModelDownloadSpec {
    public final String id;
    public final int preparingMessageRes;
    public final int progressMessageRes;
    public final int failureMessageRes;
    public final Function2 onInstalled;

    public ModelDownloadSpec(String id, int preparingMessageRes, int progressMessageRes, int failureMessageRes, Function2 onInstalled) {
        this.id = id;
        this.preparingMessageRes = preparingMessageRes;
        this.progressMessageRes = progressMessageRes;
        this.failureMessageRes = failureMessageRes;
        this.onInstalled = onInstalled;
    }
}
