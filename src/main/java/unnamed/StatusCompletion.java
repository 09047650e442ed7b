package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Completion handler of a camera OCR job: a failure or cancellation replaces the status only while
 * it still shows progress, so a result already published is kept.
 */
public final class StatusCompletion implements Function1<Throwable, Unit> {
    public final MutableStateFlow status;
    public final int kind;

    public StatusCompletion(MutableStateFlow status, int kind) {
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        if (cause != null && this.status.getValue() instanceof InProgressMessage) {
            String message = cause.getMessage();
            this.status.setValue(new FailedResult4(message != null ? message : "Unknown error"));
        }
        return Unit.INSTANCE;
    }
}
