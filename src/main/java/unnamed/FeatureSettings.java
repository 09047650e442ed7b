/*
 * Immutable camera feature choice made of a mode, a required maximum bit depth and flags for
 * preview stabilization and HDR. Equality, hashing and text form cover all four fields.
 */
package unnamed;

public final class FeatureSettings {
	public final int cameraMode;
	
	public final int requiredMaxBitDepth;
	
	public final boolean previewStabilizationOn;
	
	public final boolean hdrOn;

	public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean previewStabilizationOn, boolean hdrOn) {
		this.cameraMode = cameraMode;
		this.requiredMaxBitDepth = requiredMaxBitDepth;
		this.previewStabilizationOn = previewStabilizationOn;
		this.hdrOn = hdrOn;
	}

	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof FeatureSettings) {
			FeatureSettings featureSettings = (FeatureSettings) obj;
			// Both ints and both flags must match for two settings to be equal.
			if (this.cameraMode != featureSettings.cameraMode || this.requiredMaxBitDepth != featureSettings.requiredMaxBitDepth) {
				return false;
			}
			if (this.previewStabilizationOn == featureSettings.previewStabilizationOn && this.hdrOn == featureSettings.hdrOn) {
				return true;
			}
		}
		return false;
	}

	public final int hashCode() {
		int stabilizationHash;
		// The fields are mixed in order: XOR in the next value, then multiply by 1000003.
		int hash = ((this.cameraMode ^ 1000003) * 1000003) ^ this.requiredMaxBitDepth;
		// The flags hash as 1231 for true and 1237 for false, the same values Boolean.hashCode
		// uses.
		int hdrHash = 1231;
		if (this.previewStabilizationOn) {
			stabilizationHash = 1231;
		} else {
			stabilizationHash = 1237;
		}
		int combined = (hash * 1000003) ^ stabilizationHash;
		if (!this.hdrOn) {
			hdrHash = 1237;
		}
		return (combined * 1000003) ^ hdrHash;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("FeatureSettings{cameraMode=");
		sb.append(this.cameraMode);
		sb.append(", requiredMaxBitDepth=");
		sb.append(this.requiredMaxBitDepth);
		sb.append(", previewStabilizationOn=");
		sb.append(this.previewStabilizationOn);
		sb.append("");
		// The rest of the text is produced by SessionStateNames.appendTail, which is given the
		// closing brace and hdrOn.
		return SessionStateNames.appendTail("}", sb, this.hdrOn);
	}
}
