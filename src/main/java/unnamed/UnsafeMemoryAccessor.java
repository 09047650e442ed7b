/*
 * Typed memory access on top of a sun.misc.Unsafe object kept in the superclass target field. Byte
 * and boolean writes and boolean reads go through UnsafeAccess helpers chosen by its bigEndian
 * flag. Float and double values are stored as their int or long bit patterns through Unsafe
 * directly. Getters take (offset, target) while setters take (target, offset), so argument order
 * depends on direction.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * An abstraction over {@code sun.misc.Unsafe}
 *
 */
public final class UnsafeMemoryAccessor extends VisibilityChecker {
    public UnsafeMemoryAccessor(Object target) {
        super(target);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.bigEndian) {
            UnsafeAccess.putByteBigEndian(target, offset, value);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        return UnsafeAccess.bigEndian ? UnsafeAccess.getBooleanBigEndian(offset, target) : UnsafeAccess.getBooleanLittleEndian(offset, target);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeAccess.bigEndian) {
            // Booleans are stored as the byte 1 or 0.
            UnsafeAccess.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        // Reads four bytes as an int and reinterprets the bits; for example, 1.0f corresponds to
        // int bits 0x3F800000.
        return Float.intBitsToFloat(((Unsafe) this.target).getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        ((Unsafe) this.target).putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(long offset, Object target) {
        // Same approach with eight bytes: the long bit pattern is read and converted back with
        // Double.longBitsToDouble.
        return Double.longBitsToDouble(((Unsafe) this.target).getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        ((Unsafe) this.target).putLong(target, offset, Double.doubleToLongBits(value));
    }
}
