package unnamed;

import kotlin.jvm.functions.Function2;

/** A {@link ModelDownloadSpec} under the name the model downloader reads it by. */
public final class DownloadRequest extends ModelDownloadSpec {
    public DownloadRequest(String id, int preparingMessageRes, int progressMessageRes, int failureMessageRes, Function2 onInstalled) {
        super(id, preparingMessageRes, progressMessageRes, failureMessageRes, onInstalled);
    }
}
