/*
 * Failed validation outcome with a reason text and an optional resource id for an explanation. The
 * one-argument constructor leaves the id null.
 */
package unnamed;

public final class InvalidResult extends ValidationResult {
	public final Integer explanationRes;

	public final String reason;

	public InvalidResult(String reason) {
		this.reason = reason;
		this.explanationRes = null;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof InvalidResult)) {
			return false;
		}
		InvalidResult invalidResult = (InvalidResult) obj;
		// Both fields are compared with the null-tolerant Equality.areEqual.
		if (!Equality.areEqual(this.reason, invalidResult.reason)) {
			return false;
		}
		if (!Equality.areEqual(this.explanationRes, invalidResult.explanationRes)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// The hash is 31 times the reason's hash plus the id's hash, with a null id adding 0. The
		// reason must be non-null here.
		int hashCode = this.reason.hashCode() * 31;
		Integer num = this.explanationRes;
		return hashCode + (num == null ? 0 : num.hashCode());
	}

	public final String toString() {
		return "Invalid(reason=" + this.reason + ", explanationRes=" + this.explanationRes + ")";
	}

	public InvalidResult(String reason, Integer explanationRes) {
		this.reason = reason;
		this.explanationRes = explanationRes;
	}
}
