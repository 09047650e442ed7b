package unnamed;

/** An error reported by one translation service: the service's id and name, and what went wrong. */
public class ServiceErrorKey implements KeyedType {
    public final String serviceId;
    public final String serviceName;
    public final ErrorInfo2 error;

    public ServiceErrorKey(String serviceId, String serviceName, ErrorInfo2 error) {
        serviceId.getClass();
        serviceName.getClass();
        error.getClass();
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.error = error;
    }

    @Override // unnamed.KeyedType
    public final TranslationErrorKey getKey() {
        return new TranslationErrorKey(this.serviceId, this.error.kind.name());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceErrorKey)) {
            return false;
        }
        ServiceErrorKey other = (ServiceErrorKey) obj;
        return this.serviceId.equals(other.serviceId) && this.serviceName.equals(other.serviceName) && this.error.equals(other.error);
    }

    public final int hashCode() {
        return (((this.serviceId.hashCode() * 31) + this.serviceName.hashCode()) * 31) + this.error.hashCode();
    }

    public final String toString() {
        return "Service(serviceId=" + this.serviceId + ", serviceName=" + this.serviceName + ", error=" + this.error + ")";
    }
}
