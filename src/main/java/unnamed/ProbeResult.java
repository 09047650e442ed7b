/*
 * Immutable value pairing an integer code with a non-null body string, with value-based equality,
 * hashing and a readable toString.
 */
package unnamed;

public final class ProbeResult {
    public final int code;
    public final String body;

    public ProbeResult(int code, String body) {
        // Rejects a null body immediately with a NullPointerException, so hashCode can dereference
        // body without a check.
        body.getClass();
        this.code = code;
        this.body = body;
    }

    @Override
    public final String toString() {
        return "ProbeResult(code=" + this.code + ", body=" + this.body + ")";
    }

    @Override
    public final int hashCode() {
        int codeHash = Integer.hashCode(this.code);
        int bodyHash = this.body.hashCode();
        // Example: code 200 and a body hash of 5 give 200 * 31 + 5 = 6205.
        return codeHash * 31 + bodyHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProbeResult)) {
            return false;
        } else {
            ProbeResult result = (ProbeResult) other;
            if (this.code != result.code) {
                return false;
            } else if (!tb1.a(this.body, result.body)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
