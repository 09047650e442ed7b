/*
 * Base for packed-value buffers that records the value count and the bits per value. toString
 * prints the runtime class's simple name followed by both numbers.
 */
package unnamed;

public abstract class PackedValues extends PackedLongBuffer {
	public final int valueCount;
	public final int bitsPerValue;

	public PackedValues(int valueCount, int bitsPerValue) {
		this.valueCount = valueCount;
		this.bitsPerValue = bitsPerValue;
	}

	public final int getValueCount() {
		return valueCount;
	}

	@Override
	public String toString() {
		return CommonHelpers.appendAndBuild(new StringBuilder().append(getClass().getSimpleName()).append("(valueCount=")
				.append(valueCount).append(",bitsPerValue="), bitsPerValue, ")");
	}
}
