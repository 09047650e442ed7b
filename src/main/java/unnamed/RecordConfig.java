/*
 * Wraps a WordRecord taken from a builder and compares instances by that record.
 */
package unnamed;

import java.util.Arrays;

public final class RecordConfig {

	public final WordRecord config;
	
	public RecordConfig(ConfigBuilder builder) {
		// Throws ClassCastException when builder.value is not a WordRecord.
		this.config = (WordRecord)builder.value;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RecordConfig)) return false;
		RecordConfig that = (RecordConfig) other;
		if (!Equality.areEqual(this.config, that.config)) return false;
		Object obj = null;
		if (!Equality.areEqual(obj, obj)) return false;
		if (!Equality.areEqual(obj, obj)) return false;
		if (!Equality.areEqual(obj, obj)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// The three null slots hash the same in every instance, so the result depends only on
		// config, as equals does.
		return Arrays.hashCode(new Object[]{this.config, null, null, null});
	}
}
