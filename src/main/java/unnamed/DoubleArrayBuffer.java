/*
 * Wraps a double array with a separate length counter that starts at 0 and does not depend on the
 * array's size.
 */
package unnamed;

public final class DoubleArrayBuffer {
	public int length;

	public final double[] data2;
	
	public DoubleArrayBuffer(double[] values) {
		this.data2 = values;
	}
}
