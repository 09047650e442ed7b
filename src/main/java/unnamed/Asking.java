/*
 * Immutable value pairing a required TextLabel question with an optional service string; equality,
 * hashing and the text form are all based on both fields.
 */
package unnamed;

public final class Asking extends AskingBase {
    public final TextLabel question;
    public final String service;

    public Asking(TextLabel question, String service) {
        super();
        // getClass() makes a null question fail at construction, while service may be null.
        question.getClass();
        this.question = question;
        this.service = service;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Asking)) {
            return false;
        }
        Asking asking = (Asking) other;
        if (!Intrinsics.areEqual(this.question, asking.question)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.service, asking.service)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the question hash times 31 plus the service hash, where a null service
        // contributes 0, so two Asking values that differ only in service usually hash apart.
        int result = this.question.hashCode() * 31;
        String service = this.service;
        return result + (service == null ? 0 : service.hashCode());
    }

    @Override
    public final String toString() {
        return "Asking(question=" + this.question + ", service=" + this.service + ")";
    }
}
