/*
 * Value object whose equals, hashCode and toString all cover the same three fields. question must
 * be non-null, while service and failure may be null.
 */
package unnamed;

// Internal representation of a question that has failed, wrapping the
// question, the service name, and the failure details.
public final class FailedQuestion extends AskingBase {
    public final TextLabel question;
    public final ErrorInfo2 failure;
    public final String service;

    public FailedQuestion(TextLabel question, String serviceName, ErrorInfo2 error) {
        super();
        // getClass() throws NullPointerException for a null question; serviceName and error are
        // stored without checks.
        question.getClass();
        this.question = question;
        this.service = serviceName;
        this.failure = error;
    }

    @Override
    public final int hashCode() {
        int hash = this.question.hashCode();
        String serviceName = this.service;
        // Combines the field hashes with the multiplier 31 and uses 0 for a null service or
        // failure, so objects that equals treats as equal hash alike.
        return ((hash * 31 + (serviceName == null ? 0 : serviceName.hashCode())) * 31) + (this.failure == null ? 0 : this.failure.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedQuestion)) {
            return false;
        }
        FailedQuestion question = (FailedQuestion) obj;
        // Fields are compared in the same order and as the same set that hashCode uses.
        if (!Intrinsics.areEqual(this.question, question.question)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.service, question.service)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.failure, question.failure)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Failed(question=").append(this.question).append(", service=").append(this.service).append(", failure=").append(this.failure).append(")");
        return builder.toString();
    }
}
