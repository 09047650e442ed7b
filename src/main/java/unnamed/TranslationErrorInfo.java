package unnamed;

/** The service error under the name some callers build it by; see ServiceErrorKey. */
public final class TranslationErrorInfo extends ServiceErrorKey {
    public TranslationErrorInfo(String serviceId, String serviceName, ErrorInfo2 error) {
        super(serviceId, serviceName, error);
    }
}
