/*
 * Reads and writes primitive values at raw offsets within an object. Booleans and bytes go through
 * MemoryAccessHelper's fast or safe path, chosen by useFastPath. Floats and doubles are stored as
 * their int or long bit patterns through the Unsafe held in target.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends VisibilityChecker {
    public UnsafeMemoryAccessor2(Object obj) {
        super(obj);
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (MemoryAccessHelper.useFastPath) {
            // A boolean is stored as one byte: 1 for true, 0 for false.
            MemoryAccessHelper.putByteFast(obj, j, (byte) (z ? 1 : 0));
        } else {
            MemoryAccessHelper.putByteSafe(obj, j, (byte) (z ? 1 : 0));
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (MemoryAccessHelper.useFastPath) {
            MemoryAccessHelper.putByteFast(obj, j, b);
        } else {
            MemoryAccessHelper.putByteSafe(obj, j, b);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        // doubleToLongBits maps every NaN to one canonical bit pattern, so a NaN written here
        // reads back as the canonical NaN.
        long doubleToLongBits = Double.doubleToLongBits(d);
        ((Unsafe) this.target).putLong(obj, j, doubleToLongBits);
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        int floatToIntBits = Float.floatToIntBits(f);
        ((Unsafe) this.target).putInt(obj, j, floatToIntBits);
    }

    /**
     * The getters take the offset before the object, the reverse of the put methods.
     */
    @Override
    public final boolean getBoolean(long j, Object obj) {
        return MemoryAccessHelper.useFastPath ? MemoryAccessHelper.getBooleanFast(j, obj) : MemoryAccessHelper.getBooleanSafe(j, obj);
    }

    @Override
    public final double getDouble(long j, Object obj) {
        // Reads the 64 bits with getLong and reinterprets them as a double, mirroring putDouble.
        return Double.longBitsToDouble(((Unsafe) this.target).getLong(obj, j));
    }

    @Override
    public final float getFloat(long j, Object obj) {
        return Float.intBitsToFloat(((Unsafe) this.target).getInt(obj, j));
    }
}
