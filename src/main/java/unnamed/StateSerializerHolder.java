/*
 * Hands out the shared StateSerializer instance as a BinarySerializer.
 */
package unnamed;

public final class StateSerializerHolder {
	public final BinarySerializer serializer() {
		return StateSerializer.INSTANCE;
	}
}
