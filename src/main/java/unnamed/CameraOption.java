/*
 * Value object that names a camera option by an id, the class of its value and an optional
 * CaptureRequest.Key token. Equality, hashing and text form all cover these three fields.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CameraOption {
	public final String id;
	
	public final Class valueClass;
	
	public final Object token;

	public CameraOption(String id, Class valueClass, CaptureRequest.Key token) {
		this.id = id;
		if (valueClass != null) {
			this.valueClass = valueClass;
			this.token = token;
		} else {
			// A null valueClass is rejected with a NullPointerException message, because equals
			// and hashCode dereference it. A null token is allowed.
			ThrowHelper.throwNullPointer("Null valueClass");
			throw null;
		}
	}

	public final boolean equals(Object obj) {
		if (obj != this) {
			if (obj instanceof CameraOption) {
				CameraOption cameraOption = (CameraOption) obj;
				if (!this.id.equals(cameraOption.id) || !this.valueClass.equals(cameraOption.valueClass)) {
					return false;
				}
				Object otherToken = cameraOption.token;
				Object ownToken = this.token;
				// Tokens are compared null-tolerantly: a null token matches only another null
				// token.
				if (ownToken == null) {
					if (otherToken == null) {
						return true;
					}
				} else if (ownToken.equals(otherToken)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// The fields are mixed in declaration order, and each step XORs in the next hash and
		// multiplies by 1000003. A null token adds nothing, so it matches the null-safe equals
		// above.
		int hashCode = (((this.id.hashCode() ^ 1000003) * 1000003) ^ this.valueClass.hashCode()) * 1000003;
		Object ownToken = this.token;
		return hashCode ^ (ownToken == null ? 0 : ownToken.hashCode());
	}

	public final String toString() {
		return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
	}
}
